/*
 * Covers the detail panel of film 1001: the texts of line, episode and review rows; a favour that
 * persists when the screen is reopened; the episode sort toggle; TV casting by a typed code or by
 * the scanner; and the control bar's stop at the last episode. Each test opens the route anew, and
 * the Before step registers the episode media so playback can start. firstRow lays a list out and
 * reads its first child as a TextView, so it suits only lists whose rows are TextViews.
 */
package com.prinolix.playback

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.film.video.R
import com.solrenix.film.video.data.VodEpisodeItem
import com.solrenix.film.video.ui.detail.ScanPlayActivity
import com.solrenix.film.video.ui.detail.VodDetailActivity
import com.testing.StubServerRule
import com.testing.answerPermissions
import com.testing.laidOut
import com.testing.openRoute
import com.testing.registerEpisodeMedia
import com.testing.waitFor
import com.tv.TvCodeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import xyz.doikki.videoplayer.player.VideoView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VodDetailPanelTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    @Before
    fun start() = server.registerEpisodeMedia()

    private fun open() = openRoute<VodDetailActivity>("vod/detail?vodId=1001")

    private fun firstRow(list: RecyclerView) = (list.laidOut().getChildAt(0) as TextView).text.toString()

    @Test
    fun rowsShowTheirTextsReviewsComeFromTheServerAndTheFavourIsKept() {
        val panel = open().detailPanel()
        // Waits for both the two reviews and the six episodes, since they load separately.
        waitFor { panel.commentaryAdapter.items.size == 2 && panel.episodeAdapter.items.size == 6 }
        assertEquals("线路一", firstRow(panel.binding.sourceList))
        assertEquals("第1集", firstRow(panel.binding.rvEpisodes))
        // A review row shows its title and body joined by a newline.
        assertEquals("星河之下\n画面壮阔，节奏稍慢。", firstRow(panel.binding.rvCommentary))

        panel.binding.txtFavor.performClick()
        waitFor { panel.binding.txtFavor.text.toString() == "已收藏" }
        // opened again, the detail answers the kept favour
        val again = open().detailPanel()
        waitFor { again.viewModel.currentDetail != null }
        assertEquals("已收藏", again.binding.txtFavor.text.toString())
    }

    @Test
    fun panelShowsTheTitleAndSortsEpisodes() {
        val panel = open().detailPanel()
        waitFor { panel.episodeAdapter.items.size == 6 }
        assertEquals("星河旅人", panel.binding.txtTitle.text.toString())

        // 倒序 reverses the episode row order, a second tap restores it
        panel.binding.episodesSort.performClick()
        assertEquals("第6集", (panel.episodeAdapter.items.first() as VodEpisodeItem).title)
        assertEquals("正序", panel.binding.episodesSort.text.toString())
    }

    @Test
    fun theTvButtonCastsTheFilmToTheTypedCodeUntilTheCastBarIsClosed() {
        val activity = open()
        val panel = activity.detailPanel()
        waitFor { activity.mVideoView.currentPlayState == VideoView.STATE_PLAYING }
        // Playback runs for one more second before the cast starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        panel.binding.txtTv.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val dialog = ShadowDialog.getLatestDialog() as TvCodeDialog
        val code = dialog.binding.value
        // Spaces alone count as empty: the prompt toast appears and the dialog stays open.
        code.input.setText("   ")
        code.confirm.performClick()
        assertEquals("请输入TV联播码", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // The surrounding spaces are trimmed, so the request carries url=tv-8866.
        code.input.setText(" tv-8866 ")
        code.confirm.performClick()
        assertFalse(dialog.isShowing)

        // the film and its position go to the TV; the player pauses under the cast bar
        waitFor { activity.viewModel.tvState.value == true }
        // The stub records each cast request's query, and exactly one is expected; the query
        // doubles as the failure message.
        val query = server.vod.tvPlays.single()
        assertTrue(query, query.contains("vodId=1001") && query.contains("url=tv-8866") && query.contains("episodeIndex=1"))
        assertEquals("投屏中", panel.binding.txtTv.text.toString())
        assertEquals(View.VISIBLE, activity.castView.visibility)
        assertEquals(VideoView.STATE_PAUSED, activity.mVideoView.currentPlayState)

        // Closing the cast bar clears tvState, resumes play and restores the TV投屏 label.
        activity.castView.closeView.performClick()
        assertEquals(View.GONE, activity.castView.visibility)
        assertEquals(false, activity.viewModel.tvState.value)
        assertEquals(VideoView.STATE_PLAYING, activity.mVideoView.currentPlayState)
        assertEquals("TV投屏", panel.binding.txtTv.text.toString())
    }

    @Test
    fun theTvButtonsScanStartsTheScannerOnceTheCameraIsAllowedAtThePrompt() {
        val activity = open()
        waitFor { activity.mVideoView.currentPlayState == VideoView.STATE_PLAYING }
        activity.detailPanel().binding.txtTv.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // Once the camera permission is granted, the scanner starts for a result.
        activity.answerPermissions(grant = true)
        assertEquals(ScanPlayActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun controlBarNextEpisodeAdvancesAndStopsAtTheLast() {
        val activity = open()
        val state = activity.getPlaybackState()
        waitFor { state.getEpisodes().size == 6 }
        val start = state.episodeIndex
        activity.controlBar.nextButton.performClick()
        assertEquals(start + 1, state.episodeIndex)

        // Index 6 is the last of the six episodes, so next keeps it there and toasts the
        // end-of-episodes string.
        state.episodeIndex = 6
        activity.controlBar.nextButton.performClick()
        assertEquals(6, state.episodeIndex)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.video_toast_end_episode), ShadowToast.getTextOfLatestToast())
    }
}
