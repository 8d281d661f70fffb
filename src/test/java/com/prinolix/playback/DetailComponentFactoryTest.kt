/*
 * Exercises how the detail screen's player handles failing lines, a sign-in and screen events,
 * using stub media where chosen lines fail. An error on line s1 moves playback to s2. When every
 * line fails, the error view stays up after a toast saying there is no other line. Returning
 * signed in reloads the detail, and screen-off and unlock pause and then resume play. open
 * registers the failing site ids before launching the route, so the failures are set up before the
 * first play.
 */
package com.prinolix.playback

import android.content.Intent
import android.os.Looper
import android.view.View
import com.c.data.Me
import com.lanberio.UserInfo
import com.solrenix.film.video.ui.detail.VodDetailActivity
import com.testing.StubServerRule
import com.testing.launchRoute
import com.testing.registerEpisodeMedia
import com.testing.waitFor
import com.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import xyz.doikki.videoplayer.player.VideoView

@RunWith(RobolectricTestRunner::class)
class DetailComponentFactoryTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    /** Opens the film; the episodes of the failing lines stop with an error once they have played a moment. */
    private fun open(vararg failing: String): ActivityController<VodDetailActivity> {
        server.registerEpisodeMedia(*failing)
        return launchRoute("vod/detail?vodId=1001")
    }

    private fun playing(activity: VodDetailActivity) = activity.mVideoView.currentPlayState == VideoView.STATE_PLAYING

    /**
     * Advances the main looper clock by the given milliseconds, running whatever falls due.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The site ids of the selected play sources; exactly one is expected.
     */
    private fun selected(activity: VodDetailActivity) = activity.viewModel.playSources.filter { it.selected }.map { it.siteId }

    @Test
    fun aPlaybackErrorPlaysTheNextLine() {
        val activity = open("s1").get()
        // After s1 fails, only s2 is selected and playing, and the play data is s2's first episode
        // URL.
        waitUntil { selected(activity) == listOf("s2") && playing(activity) }
        assertEquals(server.baseUrl() + "media/s2-1.mp4", activity.viewModel.playData.value)
        assertEquals(View.GONE, activity.errorView.visibility)
    }

    @Test
    fun onceEveryLineFailedTheErrorViewStaysAndItsBackLeaves() {
        val activity = open("s1", "s2").get()
        // When s2 also fails, s2 stays selected, because no further line exists.
        waitUntil { ShadowToast.showedToast("暂无其他线路可切换") }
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
        // The screen is stopped before the user changes, so the restart is what shows it the new
        // signed-in user; finally resets the user even when an assertion fails.
        controller.pause().stop()
        UserInfo.setUser(Me(id = "u1", isRegIn = true))
        try {
            controller.restart().start().resume()
            // The check is by identity: a new detail object is expected, with the same title.
            waitFor { activity.viewModel.currentDetail !== loaded }
            assertNotSame(loaded, activity.viewModel.currentDetail)
            assertEquals("星河旅人", activity.viewModel.currentDetail!!.title)
        } finally {
            UserInfo.setUser(Me())
        }
    }

    @Test
    fun screenOffPausesAndUnlockingResumesASecondLater() {
        val activity = open().get()
        waitFor { playing(activity) }
        activity.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VideoView.STATE_PAUSED, activity.mVideoView.currentPlayState)

        activity.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        // At 500 ms the player is still paused and at 1,100 ms it plays, so the resume is delayed
        // by between 500 and 1,100 ms after unlock.
        idleFor(500)
        assertEquals(VideoView.STATE_PAUSED, activity.mVideoView.currentPlayState)
        idleFor(600)
        assertEquals(VideoView.STATE_PLAYING, activity.mVideoView.currentPlayState)
    }
}
