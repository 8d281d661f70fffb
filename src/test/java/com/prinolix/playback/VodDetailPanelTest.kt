package com.prinolix.playback

import com.testing.StubServerRule
import com.testing.waitFor
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.router.Checks
import com.solrenix.film.video.R
import com.solrenix.film.video.data.VodEpisodeItem
import com.solrenix.film.video.data.VodPlaySourcesItem
import com.solrenix.film.video.ui.detail.VodDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

@RunWith(RobolectricTestRunner::class)
class VodDetailPanelTest {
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
        return Robolectric.buildActivity(VodDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun firstRow(list: RecyclerView): String {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1000)
        return (list.getChildAt(0) as TextView).text.toString()
    }

    @Test
    fun rowsShowTheirTextsReviewsComeFromTheServerAndTheFavourIsKept() {
        val panel = open().detailPanel()
        waitFor { panel.commentaryAdapter.items.size == 2 && panel.episodeAdapter.items.size == 6 }
        assertEquals("线路一", firstRow(panel.binding.sourceList))
        assertEquals("第1集", firstRow(panel.binding.rvEpisodes))
        assertEquals("星河之下\n画面壮阔，节奏稍慢。", firstRow(panel.binding.rvCommentary))

        panel.binding.txtFavor.performClick()
        waitFor { panel.binding.txtFavor.text.toString() == "已收藏" }
        // opened again, the detail answers the kept favour
        val again = open().detailPanel()
        waitFor { again.viewModel.currentDetail != null }
        assertEquals("已收藏", again.binding.txtFavor.text.toString())
    }

    @Test
    fun panelSortsEpisodesChecksRegionAndCastsToTv() {
        val activity = open()
        val panel = activity.detailPanel()
        waitFor { panel.episodeAdapter.items.size == 6 }
        assertEquals("星河旅人", panel.binding.txtTitle.text.toString())
        assertEquals(listOf("线路一", "线路二"), panel.sourceAdapter.items.map { (it as VodPlaySourcesItem).name })

        // 倒序 reverses the episode row order, a second tap restores it
        panel.binding.episodesSort.performClick()
        assertEquals("第6集", (panel.episodeAdapter.items.first() as VodEpisodeItem).title)
        assertEquals("正序", panel.binding.episodesSort.text.toString())

        // a source limited to mainland China is refused and the current one kept
        panel.switchSource(activity.viewModel.sources()[1])
        assertEquals("仅限中国大陆地区播放", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(true, false), activity.viewModel.sources().map { it.selected })

        // a TV code sends the film and its position to the TV
        panel.onTvConnect("tv-8866")
        waitFor { server.vod.tvPlays.isNotEmpty() && activity.viewModel.tvState.value == true }
        val query = server.vod.tvPlays.single()
        assertTrue(query, query.contains("vodId=1001") && query.contains("url=tv-8866") && query.contains("episodeIndex=1"))
        assertEquals("投屏中", panel.binding.txtTv.text.toString())
    }

    @Test
    fun controlBarNextEpisodeAdvancesAndStopsAtTheLast() {
        val app = RuntimeEnvironment.getApplication()
        val activity = open()
        val state = activity.getPlaybackState()
        waitFor { state.getEpisodes().size == 6 }
        val start = state.episodeIndex
        activity.controlBar.nextButton.performClick()
        assertEquals(start + 1, state.episodeIndex)

        state.episodeIndex = 6
        activity.controlBar.nextButton.performClick()
        assertEquals(6, state.episodeIndex)
        assertEquals(app.getString(R.string.video_toast_end_episode), ShadowToast.getTextOfLatestToast())
    }
}
