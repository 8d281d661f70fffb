package com.prinolix.playback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.player.PlayerPrefs
import com.playback.SpeedPanel
import com.router.Checks
import com.solrenix.film.video.R
import com.solrenix.film.video.ui.detail.VodDetailActivity
import com.solrenix.film.video.ui.detail.VodPlayerActivity
import com.testing.StubServerRule
import com.testing.waitFor
import com.tv.TvCodeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ClickHandlerTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        for (site in listOf("s1", "s2")) for (i in 1..6) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "media/$site-$i.mp4"), ShadowMediaPlayer.MediaInfo(60_000, 0))
        }
    }

    private fun openDetail(): VodDetailActivity {
        Checks.navigate(app, Uri.parse("vod/detail?vodId=1001"), Bundle(), null)
        val activity = Robolectric.buildActivity(VodDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { activity.viewModel.episodes().size == 6 }
        return activity
    }

    private fun panel(activity: VodDetailActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.detail_container) as VodDetailFragment

    @Test
    fun allEpisodesSheetJumpsToTheTypedEpisodeOrToastsTheRange() {
        val activity = openDetail()
        val panel = panel(activity)
        panel.binding.episodesAll.performClick()
        val sheet = panel.sourceSheet as EpisodeDialog
        assertTrue(sheet.isShowing)

        sheet.binding().input.setText("7")
        sheet.binding().jumpButton.performClick()
        assertEquals("请输入正确的剧集值(1~6)", ShadowToast.getTextOfLatestToast())
        assertEquals("7", sheet.binding().input.text.toString())

        sheet.binding().input.setText("3")
        sheet.binding().jumpButton.performClick()
        assertEquals(3, activity.viewModel.episodeIndex)
        assertEquals("快播第3集成功，精彩继续", ShadowToast.getTextOfLatestToast())
        assertFalse(sheet.isShowing)
    }

    @Test
    fun playerEpisodePopupJumpsToTheTypedEpisode() {
        val activity = openDetail()
        activity.controlBar.episodesButton.performClick()
        val popup = activity.episodePopup
        assertTrue(popup.isShowing)
        popup.binding().input.setText("5")
        popup.binding().jumpButton.performClick()
        assertEquals(5, activity.viewModel.episodeIndex)
        assertFalse(popup.isShowing)
    }

    @Test
    fun tvCodeDialogAsksForACodeThenSendsIt() {
        val panel = panel(openDetail())
        VodDetailFragment.TvSelectHandler(panel).invoke("code")
        val dialog = ShadowDialog.getLatestDialog() as TvCodeDialog
        val binding = dialog.binding.value

        binding.input.setText("   ")
        binding.confirm.performClick()
        assertEquals("请输入TV联播码", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing && dialog.cancelled)

        binding.input.setText(" tv-8866 ")
        binding.confirm.performClick()
        assertFalse(dialog.isShowing || dialog.cancelled)
        waitFor { server.vod.tvPlays.isNotEmpty() }
        assertTrue(server.vod.tvPlays.single().contains("url=tv-8866"))
    }

    @Test
    fun localPlayerSpeedPanelSetsTheSpeed() {
        val intent = Intent(app, VodPlayerActivity::class.java).putExtra("vodId", "9009")
        val activity = Robolectric.buildActivity(VodPlayerActivity::class.java, intent).setup().get()
        activity.controlView.speedButton.performClick()
        val sheet = (ShadowDialog.getLatestDialog() as SpeedPanel).findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)!!
        val list = sheet.getChildAt(0) as RecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1.5f, PlayerPrefs.speed)
        assertEquals("1.5X", activity.controlView.speedButton.text.toString())
        PlayerPrefs.speed = 1f
    }
}
