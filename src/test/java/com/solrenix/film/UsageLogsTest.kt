/*
 * Checks that the players report usage to the stub server's log endpoints. Opening a vod detail
 * route must produce a load-log and a play-online-log request for that vod, and selecting the
 * short-video tab must produce a load-log for its first video. Both tests poll the request log
 * through logged, then assert again with the whole log as the failure message.
 */
package com.solrenix.film

import android.os.Looper
import com.app.Registry
import com.c.data.InitData
import com.google.android.material.tabs.TabLayout
import com.solrenix.film.main.R
import com.solrenix.film.video.ui.detail.VodDetailActivity
import com.testing.StubServerRule
import com.testing.laidOut
import com.testing.openRoute
import com.testing.registerEpisodeMedia
import com.testing.waitFor
import com.torvelia.config.BuildFlavor
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The players' usage logs reach the server's log endpoints (the ad click's: HomeTest). */
@RunWith(RobolectricTestRunner::class)
class UsageLogsTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    /**
     * Scans a snapshot of the log taken with toList; a hit needs the path prefix and the query
     * part in the same entry.
     */
    private fun logged(prefix: String, part: String) = server.app.logs.toList().any { it.startsWith(prefix) && it.contains(part) }

    @Test
    fun vodPlayerLogsThePlayUrlLoadAndThePlay() {
        server.registerEpisodeMedia()
        openRoute<VodDetailActivity>("vod/detail?vodId=1001")
        waitFor(10_000) { logged("/vod/loadLog?", "vodId=1001") && logged("/app/playOnlineLog?", "vodId=1001") }
        // Passing the log as the message prints every recorded request when the assertion fails.
        assertTrue(server.app.logs.toString(), logged("/vod/loadLog?", "siteId=s1"))
        assertTrue(server.app.logs.toString(), logged("/app/playOnlineLog?", "episodeId=s1-1"))
    }

    @Test
    fun shortVideoPlayerLogsEachVideoItLoads() {
        // Saved before the home screen is built, so openVideoMenu = 1 is in place when the main
        // screen starts.
        BuildFlavor.save(InitData(openVideoMenu = 1))
        val main = stub.home().get()
        main.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if the page shown after selecting index 2 is not a Registry.
        val page = main.fragmentNavigator.current as Registry
        waitFor(10_000) {
            // Lays the page out on each poll, because the view may not exist yet on the first
            // tries.
            page.view?.laidOut(720, 1280)
            logged("/video/loadLog?", "videoId=v1")
        }
        assertTrue(server.app.logs.toString(), logged("/video/loadLog?", "videoId=v1"))
    }
}
