package com.bririnex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.film.video.R
import com.solrenix.film.video.data.ThreadVideoDetail
import com.solrenix.film.video.ui.thread.ThreadVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThreadVideoListTest {
    @Test
    fun clipRowsShowTheirRangeAndTheButtonOpensTheVod() {
        val activity = Robolectric.buildActivity(ThreadVideoActivity::class.java).setup().get()
        activity.videoList.add(ThreadVideoDetail("c1", "第一段", "", vodDetailUrl = "vod/detail?vodId=1001", startSecond = 12, durationSecond = 30))
        activity.videoList.add(ThreadVideoDetail("c2", "第二段"))
        val list = activity.findViewById<RecyclerView>(R.id.thread_videos)!!
        list.adapter!!.notifyDataSetChanged()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 3000)
        val first = list.getChildViewHolder(list.getChildAt(0)) as ThreadVideoViewHolder
        val second = list.getChildViewHolder(list.getChildAt(1)) as ThreadVideoViewHolder
        assertEquals(listOf(12_000L, 30_000L, 42_000L), listOf(first.progressView.startMillis, first.progressView.durationMillis, first.progressView.endMillis))
        assertEquals("播放", first.button.text.toString())
        assertEquals(View.GONE, second.button.visibility)
        assertEquals(View.GONE, second.summary.visibility)

        first.button.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.solrenix.film.video.ui.detail.VodDetailActivity", intent.component!!.className)
        assertEquals("1001", intent.getStringExtra("vodId"))
    }
}
