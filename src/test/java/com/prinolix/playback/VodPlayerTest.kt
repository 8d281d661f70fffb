/*
 * Checks the offline player screen, which plays a film's downloaded episodes from DownloadStore
 * and resumes the saved position from PlayHistory. It also checks that a guest gets a tip after a
 * delay and that the speed button shows the picked speed. ShadowMediaPlayer is given media info
 * for the download URLs so the player can prepare them. The @After hook clears the stored
 * downloads, saved positions and speed, since these stores outlive a single test.
 */
package com.prinolix.playback

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.c.data.VodDownloadItem
import com.history.PlayHistory
import com.offline.DownloadStore
import com.playback.SpeedPanel
import com.player.PlayerPrefs
import com.solrenix.film.video.ui.detail.VodPlayerActivity
import com.testing.rowAt
import com.testing.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VodPlayerTest {
    /** The stored downloads, the play history and the speed are kept across test classes. */
    @After
    fun forget() {
        // For every id used below, the download is removed and its saved position reset to 0.
        listOf("e1", "e2", "e3", "x1").forEach { DownloadStore.remove(it); PlayHistory.save(it, 0L) }
        PlayerPrefs.speed = 1f
    }

    @Test
    fun downloadedEpisodesPlayFromWhereTheyWereLeftGuestsGetTheRegisterTipAndThePickedSpeedShows() {
        for (i in 1..2) {
            val url = "http://127.0.0.1/dl/e$i.mp4"
            // MediaInfo takes the duration (60 s) and the preparation delay (0), so these two URLs
            // prepare at once; the other stored items never get media info.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        }
        // stored out of order; one of another film and one not finished (no url)
        DownloadStore.save(VodDownloadItem(id = "1001", url = "http://127.0.0.1/dl/e2.mp4", title = "星河旅人", episodeId = "e2", episodeTitle = "第2集", index = 2, siteId = "s1"))
        DownloadStore.save(VodDownloadItem(id = "1001", url = "http://127.0.0.1/dl/e1.mp4", title = "星河旅人", episodeId = "e1", episodeTitle = "第1集", index = 1, siteId = "s1"))
        // e3 has an empty url and x1 belongs to film 2002, so neither may appear in the episode
        // list of 1001.
        DownloadStore.save(VodDownloadItem(id = "1001", url = "", episodeId = "e3", index = 3))
        DownloadStore.save(VodDownloadItem(id = "2002", url = "http://127.0.0.1/dl/x.mp4", episodeId = "x1"))
        // The 5000 ms saved for e2 is the position playback of e2 resumes from.
        PlayHistory.save("e2", 5000L)

        val intent = Intent(RuntimeEnvironment.getApplication(), VodPlayerActivity::class.java)
            .putExtra("vodId", "1001").putExtra("episodeId", "e2")
        val activity = Robolectric.buildActivity(VodPlayerActivity::class.java, intent).setup().get()
        waitFor { activity.viewModel.playUrl.value != null }
        val model = activity.viewModel
        // The list is ordered by position, so e1 comes before e2 even though e2 was stored first.
        assertEquals(listOf("e1" to 1, "e2" to 2), model.episodes.value!!.map { it.id to it.position })
        assertEquals(2, model.episodeNumber)
        assertEquals(5000L, model.playPosition)
        assertEquals("http://127.0.0.1/dl/e2.mp4", model.playUrl.value)
        // The title comes from the stored download item.
        assertEquals("星河旅人", model.detailData.value!!.title)

        assertEquals(View.GONE, activity.tipHost().visibility)
        // The tip host is GONE at first and only turns VISIBLE after ten seconds of main looper
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(View.VISIBLE, activity.tipHost().visibility)
        assertEquals("限时免费注册会员,尊享观影特权如保存观影记录等", activity.tipHost().tipText.text.toString())

        // the speed picked on the panel shows on the speed button
        activity.controlView.speedButton.performClick()
        (ShadowDialog.getLatestDialog() as SpeedPanel).window!!.decorView.allViews.filterIsInstance<RecyclerView>().first().rowAt(4).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The button shows the speed formatted as "1.5X".
        assertEquals("1.5X", activity.controlView.speedButton.text.toString())
    }
}
