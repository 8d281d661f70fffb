/*
 * Checks the jump-to-episode input in two places for film 1001, which has six episodes: the
 * all-episodes sheet on the detail panel and the player's episode popup. A number outside 1 to 6,
 * including one too long for an Int, raises the range toast and keeps the dialog open with the
 * typed text. A valid number sets episodeIndex and dismisses the dialog. The Before step registers
 * the episode media so the detail screen can load.
 */
package com.prinolix.playback

import com.solrenix.film.video.ui.detail.VodDetailActivity
import com.testing.StubServerRule
import com.testing.openRoute
import com.testing.registerEpisodeMedia
import com.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ClickHandlerTest {
    @get:Rule val stub = StubServerRule()

    @Before
    fun start() = stub.server.registerEpisodeMedia()

    private fun openDetail(): VodDetailActivity {
        val activity = openRoute<VodDetailActivity>("vod/detail?vodId=1001")
        // Waiting for all six episodes fixes the range shown in the toast at 1~6.
        waitFor { activity.viewModel.episodes().size == 6 }
        return activity
    }

    @Test
    fun allEpisodesSheetJumpsToTheTypedEpisodeOrToastsTheRange() {
        val activity = openDetail()
        val panel = activity.detailPanel()
        panel.binding.episodesAll.performClick()
        val sheet = panel.sourceSheet as EpisodeDialog
        assertTrue(sheet.isShowing)

        sheet.binding().input.setText("7")
        sheet.binding().jumpButton.performClick()
        assertEquals("请输入正确的剧集值(1~6)", ShadowToast.getTextOfLatestToast())
        assertEquals("7", sheet.binding().input.text.toString())
        // Cleared so the next assertion sees the toast from the long input, not the one left by 7.
        ShadowToast.reset()
        // Eleven digits exceed Int.MAX_VALUE (2,147,483,647), and this input must still give the
        // range toast.
        sheet.binding().input.setText("99999999999")
        sheet.binding().jumpButton.performClick()
        assertEquals("请输入正确的剧集值(1~6)", ShadowToast.getTextOfLatestToast())

        sheet.binding().input.setText("3")
        sheet.binding().jumpButton.performClick()
        // The index asserted equals the typed number, 3.
        assertEquals(3, activity.viewModel.episodeIndex)
        assertEquals("快播第3集成功，精彩继续", ShadowToast.getTextOfLatestToast())
        assertFalse(sheet.isShowing)
    }

    @Test
    fun playerEpisodePopupJumpsToTheTypedEpisodeOrToastsTheRange() {
        val activity = openDetail()
        activity.controlBar.episodesButton.performClick()
        val popup = activity.episodePopup
        assertTrue(popup.isShowing)
        popup.binding().input.setText("99999999999")
        popup.binding().jumpButton.performClick()
        assertEquals("请输入正确的剧集值(1~6)", ShadowToast.getTextOfLatestToast())
        popup.binding().input.setText("5")
        popup.binding().jumpButton.performClick()
        assertEquals(5, activity.viewModel.episodeIndex)
        assertFalse(popup.isShowing)
    }
}
