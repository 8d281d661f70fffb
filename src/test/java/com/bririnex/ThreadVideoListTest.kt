package com.bririnex

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.router.Checks
import com.solrenix.film.video.R
import com.solrenix.film.video.ui.thread.ThreadVideoActivity
import com.testing.StubServerRule
import com.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThreadVideoListTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aThreadsClipsComeFromTheServerTheOpenedOneSelectedAndARowOpensTheVod() {
        val app = RuntimeEnvironment.getApplication()
        Checks.navigate(app, Uri.parse("thread/videos?groupId=8&videoId=v5"), Bundle(), null)
        val activity = Robolectric.buildActivity(ThreadVideoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { activity.selected >= 0 }
        assertEquals(2, activity.videoList.size)
        assertEquals(1, activity.selected)

        val list = activity.findViewById<RecyclerView>(R.id.thread_videos)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 3000)
        val first = list.getChildViewHolder(list.getChildAt(0)) as ThreadVideoViewHolder
        assertEquals("名场面回顾", first.title.text.toString())
        assertEquals(listOf(0L, 60_000L, 60_000L), listOf(first.progressView.startMillis, first.progressView.durationMillis, first.progressView.endMillis))
        assertEquals("看正片", first.button.text.toString())
        assertEquals(View.VISIBLE, first.button.visibility)

        first.itemArea.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.solrenix.film.video.ui.detail.VodDetailActivity", intent.component!!.className)
        assertEquals("1001", intent.getStringExtra("vodId"))
    }
}
