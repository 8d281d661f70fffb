package com.cinema

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.os.Looper
import com.c.data.InitData
import com.google.android.material.tabs.TabLayout
import com.solrenix.film.main.R
import com.testing.waitFor
import com.torvelia.config.BuildFlavor
import androidx.recyclerview.widget.RecyclerView
import com.databinding.DialogCinemaSourceBinding
import com.databinding.PopCinemaSourceBinding
import com.home.ListPage
import com.router.Checks
import com.solrenix.film.video.ui.cinema.CinemaDetailActivity
import com.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import xyz.doikki.videoplayer.player.VideoView

@RunWith(RobolectricTestRunner::class)
class CinemaSourceTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    /**
     * Reads each child of the list as a TextView.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    /**
     * Playing means the video view is in STATE_PLAYING and the current source URL ends with
     * /c1/<line>.m3u8.
     */
    private fun playing(cinema: CinemaDetailActivity, line: Int) =
        cinema.videoView.currentPlayState == VideoView.STATE_PLAYING && cinema.repository.current.url.endsWith("/c1/$line.m3u8")

    @Test
    fun aCinemaTappedOnLivePlaysWithItsOnlineCountAndThePickersSwitchItsLine() {
        for (line in 1..3) {
            // Each line URL is registered with ShadowMediaPlayer as 60000 ms of media with no
            // preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "media/cinema/c1/$line.m3u8"), ShadowMediaPlayer.MediaInfo(60_000, 0))
        }
        // openLiveMenu = 1 adds the 直播 tab, which is then found by its text.
        BuildFlavor.save(InitData(openLiveMenu = 1))
        val main = stub.home().visible().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text.toString() == "直播" }.select()
        shadowOf(Looper.getMainLooper()).idle()
        val live = main.fragmentNavigator.current as ListPage
        waitFor { live.list.childCount == 2 }
        live.list.getChildAt(0).performClick()
        val cinema = Robolectric.buildActivity(CinemaDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        waitFor { playing(cinema, 1) && cinema.onlineView.text.isNotEmpty() }
        assertTrue(playing(cinema, 1))
        assertEquals("在线 128", cinema.onlineView.text.toString())

        cinema.lineButton.performClick()
        // Outside full screen the line button opens sourceDialog; after startFullScreen the same
        // button opens sourcePopup.
        val dialogList = (cinema.sourceDialog.binding.value as DialogCinemaSourceBinding).recyclerView
        waitFor { dialogList.childCount == 3 }
        assertEquals(listOf("线路一", "线路二", "线路三"), rows(dialogList))
        dialogList.getChildAt(1).performClick()
        // Picking a row closes the dialog and switches the stream to that line.
        assertFalse(cinema.sourceDialog.isShowing)
        waitFor { playing(cinema, 2) }
        assertTrue(playing(cinema, 2))

        cinema.videoView.startFullScreen()
        cinema.lineButton.performClick()
        assertTrue(cinema.sourcePopup.isShowing)
        val popupList = (cinema.sourcePopup.binding.value as PopCinemaSourceBinding).recyclerView
        waitFor { popupList.childCount == 3 }
        popupList.getChildAt(2).performClick()
        assertFalse(cinema.sourcePopup.isShowing)
        waitFor { playing(cinema, 3) }
        assertEquals(listOf(false, false, true), cinema.repository.sources.map { it.selected })

        // the usage logs of the line now playing: its load and its play
        val log = { path: String -> server.app.logs.toList().firstOrNull { it.startsWith(path) && it.contains("sourceId=3") }.orEmpty() }
        waitFor { log("/app/playOnlineLog?").isNotEmpty() && log("/cinema/loadLog?").isNotEmpty() }
        // duration=60000 matches the media length registered above.
        assertTrue(log("/app/playOnlineLog?"), log("/app/playOnlineLog?").contains("channelId=c1") && log("/app/playOnlineLog?").contains("duration=60000"))
        assertTrue(log("/cinema/loadLog?"), log("/cinema/loadLog?").contains("channelId=c1") && log("/cinema/loadLog?").contains("success=true"))
    }

    @Test
    fun anUnknownCinemaShowsTheErrorView() {
        val app = RuntimeEnvironment.getApplication()
        Checks.navigate(app, Uri.parse("cinema/detail?cinemaId=none"), Bundle(), null)
        val cinema = Robolectric.buildActivity(CinemaDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // An unknown cinemaId ends in the error view, with the player idle and no online text.
        waitFor { cinema.errorView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, cinema.errorView.visibility)
        assertEquals(VideoView.STATE_IDLE, cinema.videoView.currentPlayState)
        assertEquals("", cinema.onlineView.text.toString())
        cinema.errorView.performClick()
        // Clicking the error view flips its toggleState.
        assertTrue(cinema.errorView.toggleState)
    }
}
