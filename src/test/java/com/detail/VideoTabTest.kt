/*
 * Saves init data with openVideoMenu = 1, opens the main screen with a deep link carrying vTab=2,
 * and switches to the short video page. It checks the page's channel tabs and loaded videos, then
 * picks the first tab and checks that the list reloads with every video.
 */
package com.detail

import android.content.Intent
import android.os.Looper
import com.c.data.InitData
import com.google.android.material.tabs.TabLayout
import com.solrenix.film.main.ui.MainActivity
import com.solrenix.film.video.R
import com.solrenix.film.video.data.VideoDetail
import com.testing.StubServerRule
import com.testing.waitFor
import com.torvelia.config.BuildFlavor
import com.video.VideoPage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoTabTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aDeepLinksVTabPicksItsChannelAndAPickedTabShowsItsVideos() {
        BuildFlavor.save(InitData(openVideoMenu = 1))
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("url", "main?vTab=2")
        val main = stub.home(intent).get()
        val mainTabs = main.findViewById<TabLayout>(com.solrenix.film.main.R.id.tabs)!!
        (0 until mainTabs.tabCount).map { mainTabs.getTabAt(it)!! }.first { it.text.toString() == "短视频" }.select()
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.fragmentNavigator.current as VideoPage
        // Looked up on every call because the tab fragment may not exist yet when the wait starts.
        val tabs = { page.childFragmentManager.findFragmentById(R.id.video_tabs) as VideoTabFragment? }
        waitFor { tabs()?.tabLayout?.value?.tabCount == 2 && page.videos.size == 2 }
        val tabLayout = tabs()!!.tabLayout.value
        assertEquals(listOf("推荐", "影视"), (0 until 2).map { tabLayout.getTabAt(it)!!.text.toString() })
        // With vTab=2 the second tab (position 1) ends up selected, and its channel yields only v4
        // and v5.
        assertEquals(1, tabLayout.selectedTabPosition)
        assertEquals(listOf("v4", "v5"), page.videos.map { (it as VideoDetail).id })

        tabLayout.getTabAt(0)!!.select()
        waitFor { page.videos.size == 5 }
        // The first tab clears channelId to an empty string, and the list shows all five videos in
        // server order.
        assertEquals("", page.channelId)
        assertEquals(listOf("v1", "v2", "v3", "v4", "v5"), page.videos.map { (it as VideoDetail).id })
    }
}
