package com.common

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cinema.VodTabFragment
import com.home.ListPage
import com.solrenix.film.video.data.VodCommon
import com.testing.StubServerRule
import com.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabFragmentFactoryTest {
    @get:Rule val stub = StubServerRule()

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    @Test
    fun eachChannelTabListsTheVodsOfItsNetflixTopicSpecialTopicCategoryOrChannel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val pager = VodTabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pager).commitNow()
        waitFor { pager.tabs.size == 5 }
        val lists = (1 until 5).map { i ->
            pager.pager.setCurrentItem(i, false)
            waitFor { layOut(activity.window.decorView); ((pager.currentPage() as? ListPage)?.adapter?.itemCount ?: 0) > 0 }
            pager.currentPage()!!.javaClass.simpleName to (pager.currentPage() as ListPage).adapter.items.map { (it as VodCommon).title }
        }
        assertEquals(
            listOf(
                "ChannelTabFragment" to listOf("三体"), "TopicTabFragment" to listOf("流浪地球", "三体"),
                "CategoryTabFragment" to listOf("熊出没"), "DefaultTabFragment" to listOf("满江红", "流浪地球"),
            ),
            lists,
        )
    }
}
