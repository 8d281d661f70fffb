package com.solrenix.film

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.solrenix.film.app.start.App
import com.solrenix.film.main.R
import com.solrenix.film.main.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appBootsAndSplashShows() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("影视", (activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!
            .getChildAt(0) as android.view.ViewGroup).getChildAt(0).let { (it as TextView).text.toString() })
        activity.showMessage("线路检测中…")
        assertEquals("线路检测中…", activity.findViewById<TextView>(R.id.splash_message)!!.text.toString())
    }
}
