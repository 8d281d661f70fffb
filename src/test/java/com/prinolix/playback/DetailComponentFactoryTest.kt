package com.prinolix.playback

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.c.data.Me
import com.lanberio.UserInfo
import com.router.Checks
import com.solrenix.film.video.ui.detail.VodDetailActivity
import com.testing.StubServerRule
import com.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import xyz.doikki.videoplayer.player.VideoView

@RunWith(RobolectricTestRunner::class)
class DetailComponentFactoryTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    /** Opens the film; the first episode of the failing lines stops with an error once it has played a moment. */
    private fun open(vararg failing: String): ActivityController<VodDetailActivity> {
        for (site in listOf("s1", "s2")) ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(server.baseUrl() + "media/$site-1.mp4"),
            ShadowMediaPlayer.MediaInfo(60_000, 0).apply { if (site in failing) scheduleErrorAtOffset(1, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0) }
        )
        val app = RuntimeEnvironment.getApplication()
        Checks.navigate(app, Uri.parse("vod/detail?vodId=1001"), Bundle(), null)
        return Robolectric.buildActivity(VodDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    /** Waits for playback on the line, then lets it play its first moment. */
    private fun playOn(activity: VodDetailActivity, site: String) {
        waitFor { selected(activity) == listOf(site) && activity.mVideoView.currentPlayState == VideoView.STATE_PLAYING }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }

    private fun selected(activity: VodDetailActivity) = activity.viewModel.playSources.filter { it.selected }.map { it.siteId }

    @Test
    fun aPlaybackErrorPlaysTheNextLine() {
        val activity = open("s1").get()
        playOn(activity, "s1")
        playOn(activity, "s2")
        assertEquals(VideoView.STATE_PLAYING, activity.mVideoView.currentPlayState)
        assertEquals(server.baseUrl() + "media/s2-1.mp4", activity.viewModel.playData.value)
        assertEquals(View.GONE, activity.errorView.visibility)
    }

    @Test
    fun onceEveryLineFailedTheErrorViewStaysAndItsBackLeaves() {
        val activity = open("s1", "s2").get()
        playOn(activity, "s1")
        playOn(activity, "s2")
        waitFor { ShadowToast.showedToast("暂无其他线路可切换") }
        assertTrue(ShadowToast.showedToast("暂无其他线路可切换"))
        assertEquals(listOf("s2"), selected(activity))
        assertEquals(View.VISIBLE, activity.errorView.visibility)
        activity.errorView.backView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backSignedInFromAnotherScreenTheLoadedDetailIsReloaded() {
        val controller = open()
        val activity = controller.get()
        waitFor { activity.viewModel.currentDetail != null }
        val loaded = activity.viewModel.currentDetail
        controller.pause().stop()
        UserInfo.setUser(Me(id = "u1", isRegIn = true))
        try {
            controller.restart().start().resume()
            waitFor { activity.viewModel.currentDetail !== loaded }
            assertNotSame(loaded, activity.viewModel.currentDetail)
            assertEquals("星河旅人", activity.viewModel.currentDetail!!.title)
        } finally {
            UserInfo.setUser(Me())
        }
    }

    @Test
    fun castingShowsTheCastBarWhoseCloseStopsIt() {
        val activity = open().get()
        waitFor { activity.mVideoView.currentPlayState == VideoView.STATE_PLAYING }
        activity.detailPanel().onTvConnect("tv-8866")
        waitFor { activity.viewModel.tvState.value == true }
        assertEquals(View.VISIBLE, activity.castView.visibility)
        assertEquals(VideoView.STATE_PAUSED, activity.mVideoView.currentPlayState)

        activity.castView.closeView.performClick()
        assertEquals(View.GONE, activity.castView.visibility)
        assertEquals(false, activity.viewModel.tvState.value)
        assertEquals(VideoView.STATE_PLAYING, activity.mVideoView.currentPlayState)
        assertEquals("TV投屏", activity.detailPanel().binding.txtTv.text.toString())
    }

    @Test
    fun screenOffPausesAndUnlockingResumesASecondLater() {
        val activity = open().get()
        waitFor { activity.mVideoView.currentPlayState == VideoView.STATE_PLAYING }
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
