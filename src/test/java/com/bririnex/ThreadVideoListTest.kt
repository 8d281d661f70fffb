/*
 * Robolectric flow through the community tab. With openThreadMenu set, the home screen shows four
 * tabs. The third tab lists two clips from the stub server, and a tap on the second opens
 * ThreadVideoActivity with that clip selected. The test then checks that screen's first row, and a
 * tap on it opens VodDetailActivity for vod 1001.
 */
package com.bririnex

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.c.data.InitData
import com.google.android.material.tabs.TabLayout
import com.solrenix.film.video.R
import com.solrenix.film.video.data.VideoDetail
import com.solrenix.film.video.ui.thread.ThreadVideoActivity
import com.testing.StubServerRule
import com.testing.laidOut
import com.testing.waitFor
import com.thread.ThreadPage
import com.torvelia.config.BuildFlavor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThreadVideoListTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aCommunityRowOpensItsThreadsClipsFromTheServerWithItSelectedAndAClipOpensTheVod() {
        // openThreadMenu = 1 is saved before home is built, so the community tab exists.
        BuildFlavor.save(InitData(openThreadMenu = 1))
        val main = stub.home().get()
        val tabs = main.findViewById<TabLayout>(com.solrenix.film.main.R.id.tabs)!!
        assertEquals(listOf("首页", "发现", "社区", "我的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(2)!!.select()
        // Idling the main looper lets the tab selection swap in the ThreadPage.
        shadowOf(Looper.getMainLooper()).idle()
        val community = main.fragmentNavigator.current as ThreadPage
        waitFor { community.adapter.itemCount == 2 }
        assertEquals(listOf("今日热门短片", "社区精选"), community.adapter.items.map { (it as VideoDetail).title })
        // laidOut at a height of 3000 attaches both rows, so child 1 can be clicked.
        community.list.laidOut(height = 3000)
        community.list.getChildAt(1).performClick()

        val activity = Robolectric.buildActivity(ThreadVideoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // selected stays below zero until the clips load; 2 clips with index 1 match the tapped
        // second row.
        waitFor { activity.selected >= 0 }
        assertEquals(listOf(2, 1), listOf(activity.videoList.size, activity.selected))
        val list = activity.findViewById<RecyclerView>(R.id.thread_videos)!!
        list.laidOut(height = 3000)
        val first = list.getChildViewHolder(list.getChildAt(0)) as ThreadVideoViewHolder
        assertEquals("今日热门短片", first.title.text.toString())
        // The first clip's progress view spans from 0 to 60000 ms.
        assertEquals(listOf(0L, 60_000L, 60_000L), listOf(first.progressView.startMillis, first.progressView.durationMillis, first.progressView.endMillis))
        assertEquals("看正片", first.button.text.toString())
        assertEquals(View.VISIBLE, first.button.visibility)

        first.itemArea.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.solrenix.film.video.ui.detail.VodDetailActivity", intent.component!!.className)
        assertEquals("1001", intent.getStringExtra("vodId"))
    }
}
