package com.prinolix.playback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.router.Checks
import com.solrenix.film.video.ui.detail.VodDetailActivity
import com.testing.StubServerRule
import com.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import xyz.doikki.videoplayer.player.VideoView

@RunWith(RobolectricTestRunner::class)
class DetailComponentFactoryTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    @Before
    fun start() {
        for (site in listOf("s1", "s2")) ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(server.baseUrl() + "media/$site-1.mp4"), ShadowMediaPlayer.MediaInfo(60_000, 0)
        )
    }

    private fun open(): VodDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        Checks.navigate(app, Uri.parse("vod/detail?vodId=1001"), Bundle(), null)
        val activity = Robolectric.buildActivity(VodDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { activity.mVideoView.currentPlayState == VideoView.STATE_PLAYING }
        return activity
    }

    private fun selected(activity: VodDetailActivity) = activity.viewModel.playSources.filter { it.selected }.map { it.siteId }

    @Test
    fun switchingGoesToTheNextSourceAndWrapsAndNeedsTwoSources() {
        val activity = open()
        DetailComponentFactory(activity, 29)()
        waitFor { activity.viewModel.playData.value!!.endsWith("s2-1.mp4") }
        assertEquals(listOf("s2"), selected(activity))
        DetailComponentFactory(activity, 29)()
        assertEquals(listOf("s1"), selected(activity))

        activity.viewModel.playSources = activity.viewModel.playSources.take(1)
        DetailComponentFactory(activity, 29)()
        assertEquals(listOf("s1"), selected(activity))
        assertEquals("暂无其他线路可切换", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun reloadRunsOnlyOnceADetailIsLoaded() {
        val activity = open()
        val loaded = activity.viewModel.currentDetail
        activity.viewModel.currentDetail = null
        DetailComponentFactory(activity, 23)()
        waitFor(1000) { activity.viewModel.currentDetail != null }
        assertNull(activity.viewModel.currentDetail)

        activity.viewModel.currentDetail = loaded
        DetailComponentFactory(activity, 23)()
        waitFor { activity.viewModel.currentDetail !== loaded }
        assertNotSame(loaded, activity.viewModel.currentDetail)
        assertEquals("星河旅人", activity.viewModel.currentDetail!!.title)
    }

    @Test
    fun screenOffPausesAndUnlockingResumesASecondLater() {
        val activity = open()
        activity.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VideoView.STATE_PAUSED, activity.mVideoView.currentPlayState)

        activity.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(VideoView.STATE_PAUSED, activity.mVideoView.currentPlayState)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(VideoView.STATE_PLAYING, activity.mVideoView.currentPlayState)
    }
}
