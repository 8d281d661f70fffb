/*
 * Drives a full offline-download flow under Robolectric. A tap on the detail screen's download
 * button is taken through a refused notification permission, a granted one and a low-storage
 * check. The started download service is then run until the store holds the episode. The home
 * screen's 我的 tab then opens the download list, whose row plays the stored file. Downloads live in
 * app-wide state shared across tests, so the After step removes every download and waits for the
 * store to be empty for vodId 1001.
 */
package com.jaldanix

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.download.VodDownloadService
import com.download.VodDownloads
import com.google.android.material.tabs.TabLayout
import com.mine.MineEntry
import com.mine.MinePage
import com.offline.DownloadStore
import com.solrenix.film.main.ui.MainActivity
import com.solrenix.film.video.R
import com.solrenix.film.video.ui.detail.VodDetailActivity
import com.solrenix.film.video.ui.detail.VodPlayerActivity
import com.solrenix.film.video.ui.shelf.DownloadActivity
import com.testing.StubServerRule
import com.testing.answerPermissions
import com.testing.laidOut
import com.testing.openRoute
import com.testing.registerEpisodeMedia
import com.testing.rowAt
import com.testing.startedScreen
import com.testing.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import com.solrenix.film.main.R as MainR

@RunWith(RobolectricTestRunner::class)
class DownloadManagerTest {
    /**
     * The stub server rule answers the routes the detail screen, the download service and the home
     * screen request during each test.
     */
    @get:Rule val stub = StubServerRule()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Stays null until the test builds the home screen; it is kept only so cleanUp can destroy it,
     * and the safe calls skip teardown when no home screen was built.
     */
    private var home: ActivityController<MainActivity>? = null

    /** The home screen stops observing, and the download goes from the store. */
    @After
    fun cleanUp() {
        home?.pause()?.stop()?.destroy()
        VodDownloads.manager(app).removeAllDownloads()
        // Removal completes asynchronously, so the store is polled before the assertion; the
        // assertion then reports any leftover row for 1001 directly.
        waitFor { DownloadStore.queryByVodId(app, "1001").isEmpty() }
        assertEquals(emptyList<Any>(), DownloadStore.queryByVodId(app, "1001"))
    }

    /**
     * Lays the list out and returns the child views it then holds, in child order; with an empty
     * adapter this is an empty list.
     */
    private fun rows(list: RecyclerView): List<View> = list.laidOut().children.toList()

    @Test
    fun detailDownloadIsListedUnderMineAndPlaysOffline() {
        // The device's network is up and validated, as media3's network requirement asks.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are bound to whatever network the shadow reports as active, so the
        // download requirement sees that network as up.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        stub.server.registerEpisodeMedia()
        val detail = openRoute<VodDetailActivity>("vod/detail?vodId=1001")
        val panel = detail.detailPanel()
        // The download button is used only after the play data has loaded.
        waitFor { detail.viewModel.playData.value != null }
        fun download() {
            // Each attempt advances the main looper clock by one second, clicks, then drains
            // queued work so the toast or permission request exists before the next assertion.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            panel.binding.txtDown.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // 下载 first asks for the notification permission: refused, nothing is queued; allowed, a tap downloads
        download()
        // After the refusal, the latest toast is the permission-failure text and no download is
        // queued.
        detail.answerPermissions(grant = false)
        assertEquals("通知权限获取失败，请重新申请获取", ShadowToast.getTextOfLatestToast())
        download()
        detail.answerPermissions(grant = true)
        assertEquals("通知权限获取成功，请点击下载", ShadowToast.getTextOfLatestToast())
        // The download root reports 10,000 total blocks with 1,000 free and available, which the
        // button rejects with the low-space toast; the null service check below confirms nothing
        // was started.
        ShadowStatFs.registerStats(VodDownloads.root(app), 10_000, 1_000, 1_000)
        download()
        assertEquals("可用空间不足，请释放空间后再下载", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedService)

        // With 100,000 blocks free and available, the same tap passes the space check and starts
        // the download service.
        ShadowStatFs.registerStats(VodDownloads.root(app), 100_000, 100_000, 100_000)
        download()
        // Robolectric only records started services, so the test builds the service from the
        // recorded intent and delivers one start command (flags 0, startId 1).
        Robolectric.buildService(VodDownloadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The long wait allows the background download to finish and write its row for episode
        // s1-1.
        waitFor(60_000) { DownloadStore.queryByVodId(app, "1001").any { it.episodeId == "s1-1" } }
        val url = DownloadStore.queryByVodId(app, "1001").single { it.episodeId == "s1-1" }.url
        // The stored URL is a file URI; its file must be 96 × 1024 = 98,304 bytes long.
        assertEquals(96 * 1024L, File(Uri.parse(url).path!!).length())
        // Gives the shadow media player a 60,000 ms duration for the local file so the player
        // screen can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))

        // 我的 → 我的下载 lists the film; a tap plays the stored episode
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { home = it }.get()
        // Tab index 2 is taken to be 我的 here.
        main.findViewById<TabLayout>(MainR.id.tabs)!!.getTabAt(2)!!.select()
        val mine = main.fragmentNavigator.current as MinePage
        waitFor { mine.adapter.items.isNotEmpty() }
        // rowAt returns the view at the adapter position of the 我的下载 entry.
        mine.list.rowAt(mine.adapter.items.indexOfFirst { (it as MineEntry).title == "我的下载" }).performClick()
        val downloads = startedScreen<DownloadActivity>()
        val list = downloads.findViewById<RecyclerView>(R.id.download_list)!!
        // Exactly one row is expected, named with the film's title.
        assertEquals(listOf("星河旅人"), rows(list).map { it.findViewById<TextView>(R.id.download_name)!!.text.toString() })
        rows(list).single().performClick()
        val player = startedScreen<VodPlayerActivity>()
        waitFor { player.viewModel.playUrl.value != null }
        // The player is given the stored episode id and the local file URL rather than a network
        // address.
        assertEquals("s1-1", player.viewModel.episodeId)
        assertEquals(url, player.viewModel.playUrl.value)

        // the running tasks' tab is empty, and the edit mode toggles
        downloads.findViewById<TabLayout>(R.id.download_tabs)!!.getTabAt(1)!!.select()
        // Tab 1 lists running tasks, and the finished download is not among them.
        assertEquals(emptyList<View>(), rows(list))
        downloads.editButton.value.performClick()
        // After one tap, the edit button's text reads 完成.
        assertEquals("完成", downloads.editButton.value.text.toString())
    }
}
