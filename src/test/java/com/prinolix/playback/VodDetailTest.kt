package com.prinolix.playback

import com.testing.StubServerRule
import com.testing.waitFor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import org.junit.Rule
import org.robolectric.RuntimeEnvironment
import com.router.Checks
import com.solrenix.film.video.ui.detail.VodDetailActivity
import android.view.View
import android.view.ViewGroup
import com.solrenix.film.video.widget.component.XuVodLoadingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import xyz.doikki.videoplayer.player.VideoView

@RunWith(RobolectricTestRunner::class)
class VodDetailTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    @Before
    fun start() {
        for (site in listOf("s1", "s2")) for (i in 1..6) {
            ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource(server.baseUrl() + "media/$site-$i.mp4"),
                ShadowMediaPlayer.MediaInfo(60_000, 0)
            )
        }
    }

    /** Opens the film through the app's route, as its lists do. */
    private fun open(): VodDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        Checks.navigate(app, Uri.parse("vod/detail?vodId=1001"), Bundle(), null)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(VodDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun detailListsSourcesAndEpisodesAndPlaysTheFirst() {
        val activity = open()
        waitFor { activity.mVideoView.currentPlayState != VideoView.STATE_IDLE }
        assertEquals(listOf("线路一", "线路二"), activity.viewModel.sources().map { it.name })
        assertEquals(6, activity.viewModel.episodes().size)
        assertEquals(server.baseUrl() + "media/s1-1.mp4", activity.viewModel.playData.value)
        waitFor { activity.mVideoView.currentPlayState == VideoView.STATE_PLAYING }
        assertEquals(VideoView.STATE_PLAYING, activity.mVideoView.currentPlayState)
    }

    @Test
    fun controlsChangeEpisodeSourceAndDanmaku() {
        val activity = open()
        waitFor { activity.mVideoView.currentPlayState == VideoView.STATE_PLAYING }

        activity.viewModel.selectEpisode(activity.viewModel.episodes()[2])
        waitFor { activity.viewModel.playData.value!!.endsWith("s1-3.mp4") && activity.mVideoView.currentPlayState == VideoView.STATE_PLAYING }
        assertEquals(3, activity.viewModel.episodeIndex)
        assertEquals(VideoView.STATE_PLAYING, activity.mVideoView.currentPlayState)

        activity.viewModel.changeSource(activity.viewModel.sources()[1])
        waitFor { activity.viewModel.playData.value!!.endsWith("s2-3.mp4") }
        assertEquals(listOf(false, true), activity.viewModel.sources().map { it.selected })

        // the danmaku switch hides the layer once its hide animation has run
        activity.barrageBinding().barrageToggle.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(View.GONE, activity.barrageView().visibility)
        assertEquals(false, activity.barrageEnabled)

        // the loading view's back button leaves the screen outside fullscreen
        views(activity.mVideoView).filterIsInstance<XuVodLoadingView>().first().backView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun preRollAdHoldsTheVideoUntilItsCountdownEnds() {
        val activity = open()
        waitFor { activity.mVideoView.currentPlayState == VideoView.STATE_PLAYING }
        activity.adStartView.show(2)
        assertEquals(VideoView.STATE_PAUSED, activity.mVideoView.currentPlayState)
        assertEquals("2秒", activity.adStartView.countdownView.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, activity.adStartView.visibility)
        assertEquals(VideoView.STATE_PLAYING, activity.mVideoView.currentPlayState)
    }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()
}
