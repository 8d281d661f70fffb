package com.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.c.data.LineItem
import com.c.data.Tab
import com.channel.DefaultTabFragment
import com.config.LineManager
import com.solrenix.film.video.data.VodCommon
import com.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class TabFragmentFactoryTest {
    private fun page(type: String, channelId: String) = TabFragmentFactory(1).invoke(Tab(type, type = type, channelId = channelId), 0) as Fragment

    private fun describe(page: Fragment) = page.javaClass.simpleName + " " + page.requireArguments().let { args -> args.keySet().joinToString { "$it=" + args.getString(it) } }

    @Test
    fun eachChannelTabBecomesThePageOfItsTypeAndAPlainChannelListsItsVods() {
        assertEquals(
            listOf("ChannelTabFragment channelId=2", "TopicTabFragment sub=t1", "CategoryTabFragment sub=3", "DefaultTabFragment sub=1"),
            listOf(page("netflix", "2"), page("topic", "t1"), page("category", "3"), page("", "1")).map(::describe),
        )

        val server = StubServer.start()
        try {
            LineManager.setCurrentLine(LineItem("本地", server.baseUrl(), server.baseUrl()))
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val channel = page("", "1") as DefaultTabFragment
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, channel).commitNow()
            waitFor(10_000) { channel.adapter.itemCount > 0 }
            assertEquals(listOf("流浪地球", "满江红"), channel.adapter.items.map { (it as VodCommon).title })
        } finally {
            server.stop()
        }
    }
}
