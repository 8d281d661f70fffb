package com.solrenix.film

import android.os.Looper
import android.widget.TextView
import com.app.LineStore
import com.app.StaticGroupStore
import com.c.data.LineItem
import com.config.AppSettings
import com.config.LineManager
import com.solrenix.film.app.start.App
import com.solrenix.film.main.R
import com.solrenix.film.main.ui.SplashActivity
import com.testing.StubServerRule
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

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    @Test
    fun splashEntersTheAppOnceTheLineAnswersWithItsInitConfigStored() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor(10_000) { splash.isFinishing }
        assertEquals("线路检测中…", splash.findViewById<TextView>(R.id.splash_message)!!.text.toString())
        assertEquals("com.solrenix.film.main.ui.MainActivity", shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(listOf(server.baseUrl()), LineStore.lineList.list.map { it.logic })
        assertEquals(listOf("static"), StaticGroupStore.getStaticGroups().list.map { it.id })
        assertEquals(1, AppSettings.domainTxtList.list.size)
    }

    @Test
    fun splashStaysWhenNoLineAnswers() {
        LineManager.setCurrentLine(LineItem("dead", "http://127.0.0.1:1/", "http://127.0.0.1:1/"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
