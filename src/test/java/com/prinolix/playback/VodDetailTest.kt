/*
 * Exercises the film detail screen under Robolectric against the server that StubServerRule
 * provides, with episode media registered before each test. Each test opens the screen through its
 * route URL with open(), usually by way of playing(), which waits until the video view reports
 * STATE_PLAYING. It then clicks controls and checks view model state, view visibility, toasts and
 * what the server recorded. Where an animation or countdown has to finish, main looper time is
 * advanced explicitly with idleFor.
 */
package com.prinolix.playback

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.player.PlayerPrefs
import com.playback.DanmakuInputDialog
import com.playback.SpeedPanel
import com.solrenix.film.video.ui.detail.VodDetailActivity
import com.solrenix.film.video.widget.component.XuVodLoadingView
import com.testing.StubServerRule
import com.testing.laidOut
import com.testing.openRoute
import com.testing.registerEpisodeMedia
import com.testing.rowAt
import com.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.HomeRoutes
import java.time.Duration
import xyz.doikki.videoplayer.player.VideoView

@RunWith(RobolectricTestRunner::class)
class VodDetailTest {
    /**
     * The rule owns the server, and server reads stub.server on each access, so every use sees the
     * rule's current instance.
     */
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    /**
     * Runs before every test and before any screen is opened, so the episode media is registered
     * by the time playback starts.
     */
    @Before
    fun start() = server.registerEpisodeMedia()

    /** Opens the film through the app's route, as its lists do. */
    private fun open(vodId: String = "1001") = openRoute<VodDetailActivity>("vod/detail?vodId=$vodId")

    /**
     * Opens the default film 1001 and blocks until playback is under way; tests that click player
     * controls start from this state.
     */
    private fun playing(): VodDetailActivity = open().also { a -> waitFor { a.mVideoView.currentPlayState == VideoView.STATE_PLAYING } }

    @Test
    fun detailListsSourcesAndEpisodesAndPlaysTheFirst() {
        // Waiting only until the state leaves STATE_IDLE lets the source list, the episode count
        // and the first URL be checked before playback is confirmed.
        val activity = open()
        waitFor { activity.mVideoView.currentPlayState != VideoView.STATE_IDLE }
        assertEquals(listOf("线路一", "线路二"), activity.viewModel.sources().map { it.name })
        assertEquals(6, activity.viewModel.episodes().size)
        // The first line's first episode is picked by default, so the play URL is the server base
        // URL joined with media/s1-1.mp4.
        assertEquals(server.baseUrl() + "media/s1-1.mp4", activity.viewModel.playData.value)
        waitFor { activity.mVideoView.currentPlayState == VideoView.STATE_PLAYING }
        assertEquals(VideoView.STATE_PLAYING, activity.mVideoView.currentPlayState)
        assertEquals("星河旅人", activity.titleView.titleView.text.toString())
    }

    @Test
    fun theDanmakuSwitchHidesTheLayerAndTheLoadingViewsBackLeaves() {
        val activity = playing()

        // the danmaku switch hides the layer once its hide animation has run; the control bar's shows it again
        activity.barrageBinding().barrageToggle.performClick()
        // The layer only turns GONE once its hide animation has run, so 300 ms of main looper time
        // are let pass first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(View.GONE, activity.danmakuView.visibility)
        assertEquals(false, activity.barrageEnabled)
        // The control bar's toggle needs no idling: the layer is VISIBLE again right after the
        // click.
        activity.controlBar.barrageToggle.performClick()
        assertEquals(View.VISIBLE, activity.danmakuView.visibility)

        // the loading view's back button leaves the screen outside fullscreen
        activity.mVideoView.allViews.filterIsInstance<XuVodLoadingView>().first().backView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFilmWithAPreRollAdShowsItsImageAndStartsWhenTheCountdownEnds() {
        // Film 1002 carries a pre-roll ad, so the player stays in STATE_IDLE while the ad view
        // counts down from three seconds.
        val activity = open("1002")
        waitFor { activity.adStartView.visibility == View.VISIBLE }
        assertEquals("3秒", activity.adStartView.countdownView.text.toString())
        assertEquals(VideoView.STATE_IDLE, activity.mVideoView.currentPlayState)
        // HomeRoutes.staticHits records each static path the server served, which proves that the
        // ad image was really fetched.
        waitFor { "/static/ad/preroll-1002.png" in HomeRoutes.staticHits }
        assertTrue("/static/ad/preroll-1002.png" in HomeRoutes.staticHits)

        // Advancing four seconds outruns the three-second countdown: the ad view hides and the
        // first episode, s1-1.mp4, starts playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.GONE, activity.adStartView.visibility)
        waitFor { activity.mVideoView.currentPlayState == VideoView.STATE_PLAYING }
        assertEquals(server.baseUrl() + "media/s1-1.mp4", activity.viewModel.playData.value)
    }

    @Test
    fun theSourceSheetRefusesARegionLimitedLine() {
        val activity = playing()
        activity.controlBar.sourceButton.performClick()
        val sheet = activity.sourceListPopup
        assertTrue(sheet.isShowing)
        // laidOut() lays out the list so that getChildAt returns real rows; row 1 is the second,
        // region-limited line.
        sheet.binding.rvSources.laidOut().getChildAt(1).performClick()
        assertEquals("仅限中国大陆地区播放", ShadowToast.getTextOfLatestToast())
        // The refused tap leaves the selection on the first line: true for row 0, false for row 1.
        assertEquals(listOf(true, false), activity.viewModel.sources().map { it.selected })
    }

    @Test
    fun theFullscreenEpisodePopupPlaysTheTappedEpisode() {
        val activity = playing()
        // The episode popup is checked with the control bar in its zoomed state.
        activity.controlBar.zoomed = true
        activity.controlBar.episodesButton.performClick()
        val popup = activity.sourcePopupLazy.value
        assertTrue(popup.isShowing)
        val rows = popup.binding.episodeList.laidOut()
        // Row 0 is the episode already playing, so it starts out selected.
        assertTrue(rows.getChildAt(0).isSelected)
        rows.getChildAt(2).performClick()
        assertFalse(popup.isShowing)
        waitFor { activity.viewModel.playData.value!!.endsWith("s1-3.mp4") }
        // Rows are counted from zero but episodeIndex from one: tapping row 2 plays s1-3.mp4 and
        // sets the index to 3.
        assertEquals(3, activity.viewModel.episodeIndex)
    }

    @Test
    fun theSpeedPanelStoresThePickedSpeed() {
        val activity = playing()
        activity.controlBar.speedButton.performClick()
        val panel = ShadowDialog.getLatestDialog() as SpeedPanel
        // The speed rows are the first child of the material bottom sheet container inside the
        // dialog.
        val list = panel.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)!!.getChildAt(0) as RecyclerView
        try {
            // Row 4 of the panel stands for 1.5x, which PlayerPrefs.speed must then hold.
            list.rowAt(4).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(panel.isShowing)
            assertEquals(1.5f, PlayerPrefs.speed)
        } finally {
            // PlayerPrefs.speed outlives the test, so it is put back to 1f even when an assertion
            // fails.
            PlayerPrefs.speed = 1f
        }
    }

    @Test
    fun aSentDanmakuIsPostedAndShownOnTheLayer() {
        val activity = playing()
        activity.controlBar.danmakuInputButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DanmakuInputDialog
        val binding = dialog.bindingLazy.value
        // Input of blanks only keeps the send button disabled; a forced click shows the prompt
        // toast instead of sending.
        binding.input.setText("   ")
        assertFalse(binding.sendButton.isEnabled)
        binding.sendButton.performClick()
        assertEquals("请输入弹幕信息", ShadowToast.getTextOfLatestToast())
        binding.input.setText(" 好看 ")
        assertTrue(binding.sendButton.isEnabled)
        // A valid send closes the dialog, and both the shown line and the server record carry the
        // trimmed text.
        binding.sendButton.performClick()
        assertFalse(dialog.isShowing)

        waitFor { activity.danmakuView.lines.childCount == 1 }
        assertEquals("好看", (activity.danmakuView.lines.getChildAt(0) as TextView).text.toString())
        // The single posted record holds "1001", "1" and the trimmed text at indexes 0, 1 and 3.
        assertEquals(listOf("1001", "1", "好看"), server.vod.danmakus.single().let { listOf(it[0], it[1], it[3]) })
    }
}
