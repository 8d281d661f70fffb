/*
 * Robolectric tests of app start-up against the stub server that the rule supplies. The first test
 * launches the splash and waits for it to finish. It then checks the line, static-group and domain
 * lists stored from the server, follows the started intent into the main screen, checks its tab
 * titles and waits for a short-video cover load to appear in the server log. The second test
 * points the current line at a dead port and checks that the splash starts no next screen. The
 * @After step resets the stores the splash fills, so one test's stored config does not reach the
 * next.
 */
package com.solrenix.film

import android.os.Looper
import android.widget.TextView
import com.app.AppPrefs
import com.app.DomainConfig
import com.app.LineStore
import org.junit.After
import com.app.StaticGroupStore
import com.c.data.LineItem
import com.config.AppSettings
import com.config.LineManager
import com.google.android.material.tabs.TabLayout
import com.solrenix.film.app.start.App
import com.solrenix.film.main.R
import com.solrenix.film.main.ui.MainActivity
import com.solrenix.film.main.ui.SplashActivity
import com.testing.StubServerRule
import com.testing.laidOut
import com.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val stub = StubServerRule()
    /**
     * A getter rather than a stored value, so each call reads whatever server the rule holds at
     * that moment.
     */
    private val server get() = stub.server

    /** The splash stores this server's config. */
    @After
    fun forget() {
        StaticGroupStore.saveGroups(emptyList())
        DomainConfig.update(emptyList(), emptyList())
        AppPrefs.initJson = ""
    }

    @Test
    fun splashEntersTheAppOnceTheLineAnswersWithItsInitConfigStoredAndEveryTabItOpens() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The checks below read what the splash stored, so they wait until the splash is
        // finishing.
        waitFor(10_000) { splash.isFinishing }
        assertEquals("线路检测中…", splash.findViewById<TextView>(R.id.splash_message)!!.text.toString())
        // Port taken from the base URL: for a URL ending in ":8080/", substringAfterLast gives
        // "8080/" and trim drops the slash, leaving "8080".
        val port = server.baseUrl().substringAfterLast(':').trim('/')
        assertEquals(listOf(server.baseUrl()), LineStore.lineList.list.map { it.logic })
        // Flattens every group's url list, treating a null list as empty, and expects exactly one
        // domain: the server's static/ path.
        assertEquals(listOf(server.baseUrl() + "static/"), StaticGroupStore.getStaticGroups().list.flatMap { it.url.orEmpty() }.map { it.domain })
        // The expected domain entry embeds the port, so its text differs from run to run.
        assertEquals(listOf("lines-$port.txt.local"), AppSettings.domainTxtList.list.map { it.domain })

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The intent the splash started is handed to stub.home, so the main activity is built from
        // that exact intent.
        val main = stub.home(next).get()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)!!
        // Tab order matters here: the select below relies on index 2 being the third title in this
        // list.
        assertEquals(listOf("首页", "发现", "短视频", "社区", "游戏", "直播", "筛选", "我的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The short videos' covers load from the config's resource group.
        tabs.getTabAt(2)!!.select()
        // A lambda, so each poll rereads the server log; it matches a load-log request whose query
        // reports success.
        val coverLoaded = { server.app.logs.toList().any { it.startsWith("/video/loadLog?") && it.contains("success=true") } }
        // Each poll first lays the decor view out at 720x1280 so the page's views get sizes. The
        // assert afterwards repeats the check, because the result of waitFor is not used.
        waitFor(10_000) { main.window.decorView.laidOut(720, 1280); coverLoaded() }
        assertTrue(coverLoaded())
    }

    @Test
    fun splashStaysWhenNoLineAnswers() {
        // Port 1 on loopback is one nothing normally listens on, so the line check cannot reach a
        // server.
        LineManager.setCurrentLine(LineItem("dead", "http://127.0.0.1:1/", "http://127.0.0.1:1/"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Waits on the FileLog message because a splash that stays has no activity state change to
        // poll.
        waitFor { ShadowLog.getLogsForTag("FileLog").any { it.msg.startsWith("line check: none") } }
        // Runs what is still queued on the main looper, so a start posted after the log line would
        // still show up in the null check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
