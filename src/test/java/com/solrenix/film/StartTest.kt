package com.solrenix.film

import android.os.Looper
import android.widget.TextView
import com.c.data.LineItem
import com.config.LineManager
import com.solrenix.film.app.start.App
import com.solrenix.film.main.R
import com.solrenix.film.main.ui.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) = com.testing.waitFor(10_000, done)

    @Test
    fun splashEntersTheAppOnceTheLineAnswers() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        LineManager.setCurrentLine(LineItem("本地", server.baseUrl(), server.baseUrl()))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { splash.isFinishing }
        assertEquals("线路检测中…", splash.findViewById<TextView>(R.id.splash_message)!!.text.toString())
        assertEquals("com.solrenix.film.main.ui.MainActivity", shadowOf(splash).nextStartedActivity.component!!.className)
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
