package com.detail

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.solrenix.film.video.R
import com.solrenix.film.video.data.VideoDetail
import com.testing.StubServerRule
import com.testing.waitFor
import com.video.VideoPage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VideoTabTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aDeepLinksVTabPicksItsChannelAndAPickedTabShowsItsVideos() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentActivity::class.java).putExtra("url", "main?vTab=2")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, intent).setup().get()
        val page = VideoPage()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val tabs = { page.childFragmentManager.findFragmentById(R.id.video_tabs) as VideoTabFragment? }
        waitFor { tabs()?.tabLayout?.value?.tabCount == 2 && page.videos.size == 2 }
        val tabLayout = tabs()!!.tabLayout.value
        assertEquals(listOf("推荐", "影视"), (0 until 2).map { tabLayout.getTabAt(it)!!.text.toString() })
        assertEquals(1, tabLayout.selectedTabPosition)
        assertEquals(listOf("v4", "v5"), page.videos.map { (it as VideoDetail).id })

        tabLayout.getTabAt(0)!!.select()
        waitFor { page.videos.size == 5 }
        assertEquals("", page.channelId)
        assertEquals(5, page.videos.size)
    }
}
