/*
 * Drives AccelerateActivity, which shows an ad and lets the user sign in, against stub routes
 * whose ad types and countdown are static fields on AccelerateRoutes. Before each test a guest is
 * logged in through the real API client, and the countdown is set to 2 seconds. Afterwards the ad
 * types are refilled, the countdown is set back to 5 and the user is reset, because those static
 * fields outlive a single test. The tests cover three cases: no ad, where the countdown ends in a
 * sign-in that the server then refuses to repeat; an app-centre page; and a playing video ad,
 * whose sign-in stops the player.
 */
package com.player.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.core.view.allViews
import com.c.data.Me
import com.lanberio.UserInfo
import com.network.ApiClient
import com.remote.AccountApi
import com.solrenix.film.user.ui.AccelerateActivity
import com.testing.StubServerRule
import com.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import server.AccelerateRoutes
import java.time.Duration
import xyz.doikki.videoplayer.render.TextureRenderView

@RunWith(RobolectricTestRunner::class)
class AccelerateTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    @Before
    fun start() {
        // guestLogin runs synchronously, and its data becomes the current user, so the screen's
        // sign-in request carries that guest's credentials.
        UserInfo.setUser(ApiClient.create(AccountApi::class.java).guestLogin().execute().body()!!.data)
        // A two-second countdown lets the tests see 剩余2秒 and then 剩余1秒.
        AccelerateRoutes.countdown = 2
    }

    @After
    fun stop() {
        // Refills the ad types that the tests clear or narrow.
        AccelerateRoutes.adTypes.addAll(listOf("splash", "dhz", "video"))
        AccelerateRoutes.countdown = 5
        UserInfo.setUser(Me())
    }

    @Test
    fun withoutAdsTheScreenCountsDownSignsInAndTheServerRefusesASecondSignIn() {
        // With no ad types, the screen shows its empty view instead of an ad page.
        AccelerateRoutes.adTypes.clear()
        val activity = Robolectric.buildActivity(AccelerateActivity::class.java).setup().get()
        waitUntil { activity.binding.tvTip.text.toString() == "剩余2秒" }
        assertEquals(View.VISIBLE, activity.binding.emptyView.visibility)
        // One second of main-looper time lowers the tip to 剩余1秒 without signing in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("剩余1秒", activity.binding.tvTip.text.toString())
        assertFalse(activity.signed)

        // The second second ends the countdown, and the sign-in follows without any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { activity.signed }
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast())
        assertTrue(UserInfo.getUser().hasAccelerate)
        assertEquals("已签到", activity.binding.tvTip.text.toString())

        // A second sign-in on the same day is refused by the server, and its message appears in an
        // AlertDialog.
        activity.signIn()
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val tip = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals("今日已签到,明天再来吧", tip.text.toString())
    }

    @Test
    fun theAppCentrePageListsTheServersAppsAndTheCountdownStarts() {
        // Keeping only dhz makes the container hold an AppCenterFragment.
        AccelerateRoutes.adTypes.retainAll(setOf("dhz"))
        val activity = Robolectric.buildActivity(AccelerateActivity::class.java).setup().get()
        waitUntil { activity.supportFragmentManager.findFragmentById(com.solrenix.film.user.R.id.container) is AppCenterFragment }
        val page = activity.supportFragmentManager.findFragmentById(com.solrenix.film.user.R.id.container)!!
        val list = page.requireView().findViewById<RecyclerView>(com.solrenix.film.video.R.id.recycler_view)!!
        // The stub serves three apps, listed in the order asserted below.
        waitUntil { list.childCount == 3 }
        val names = (0 until 3).map { list.getChildAt(it).findViewById<TextView>(com.solrenix.film.video.R.id.title_view)!!.text.toString() }
        assertEquals(listOf("影视大全", "小说阅读", "游戏中心"), names)
        // the page's view made anew lists the apps again
        activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(page).commitNow()
        val again = page.requireView().findViewById<RecyclerView>(com.solrenix.film.video.R.id.recycler_view)!!
        waitUntil { again.childCount == 3 }
        // With an ad page present, the empty view is gone and the tip still reads 剩余2秒.
        assertEquals(View.GONE, activity.binding.emptyView.visibility)
        assertEquals("剩余2秒", activity.binding.tvTip.text.toString())
    }

    @Test
    fun aPlayingVideoAdOffersTheSignInAndSigningInReleasesThePlayer() {
        // Keeping only video makes the container hold an MkVideoFragment playing the ad file.
        AccelerateRoutes.adTypes.retainAll(setOf("video"))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "media/ad.mp4"), ShadowMediaPlayer.MediaInfo(30_000, 0))
        val activity = Robolectric.buildActivity(AccelerateActivity::class.java).setup().get()
        // While the ad plays, the tip reads 点击签到 and is enabled.
        waitUntil { activity.binding.tvTip.text.toString() == "点击签到" }
        val page = activity.supportFragmentManager.findFragmentById(com.solrenix.film.user.R.id.container) as MkVideoFragment
        assertTrue(page.videoView.isPlaying)
        assertTrue(activity.binding.tvTip.isEnabled)
        // the render view fills the screen with a tall video and fits a wide one
        val texture = page.videoView.allViews.first { it is TextureRenderView }
        // A 720×1280 tall video in a 1920×1080 box is given the full width of 1920; a 1280×720
        // wide video in a 1920×1920 box is given a height of 1920 × 720 / 1280 = 1080.
        page.videoView.onVideoSizeChanged(720, 1280)
        texture.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        assertEquals(1920, texture.measuredWidth)
        page.videoView.onVideoSizeChanged(1280, 720)
        texture.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        assertEquals(1080, texture.measuredHeight)

        // the page's view made anew plays on its new video view, the old view's observer gone
        activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
        // After detach, the view model's events have no observers, so the observer was bound to
        // the old view.
        assertFalse(page.viewModel.events.hasObservers())
        activity.supportFragmentManager.beginTransaction().attach(page).commitNow()
        // videoView now refers to the video view of the recreated layout, and it must play again.
        assertSame(page.requireView().findViewById<View>(com.solrenix.film.video.R.id.video_view), page.videoView)
        waitUntil { page.videoView.isPlaying }

        // Tapping the tip signs in, and the video view stops playing.
        activity.binding.tvTip.performClick()
        waitUntil { activity.signed }
        assertTrue(UserInfo.getUser().hasAccelerate)
        assertFalse(page.videoView.isPlaying)
    }
}
