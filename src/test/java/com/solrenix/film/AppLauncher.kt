package com.solrenix.film

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.c.data.LineItem
import com.config.LineManager
import com.home.HomePage
import com.home.ListPage
import com.solrenix.film.main.ui.MainActivity
import com.solrenix.film.main.ui.SplashActivity
import com.tabpages.TabPagerFragment
import com.testing.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.StubServer
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README): runs the app in Robolectric against the stand-in server, prints
 * the texts the screen shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val server = StubServer.start()
        LineManager.setCurrentLine(LineItem("本地", server.baseUrl(), server.baseUrl()))
        try {
            val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // The line check runs off the main thread: wait for the splash to move on.
            waitFor(10_000) { activity.isFinishing }
            val next = shadowOf(activity).nextStartedActivity
            // The screen the splash went on to, once its class is in the build.
            val nextClass = next?.let { runCatching { Class.forName(it.component!!.className) }.getOrNull() }
            val shown = if (nextClass != null) Robolectric.buildActivity(
                nextClass.asSubclass(android.app.Activity::class.java), next
            ).setup().get() else activity
            if (next != null && nextClass == null) println("Started: " + next.component!!.className + " (not in the build yet)")
            val root = shown.window.decorView
            // The screen's own requests answer meanwhile: wait for the home tab's server tabs and their first page's rows.
            waitFor(10_000) {
                root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 720, 1280)
                val home = (shown as? MainActivity)?.fragmentNavigator?.current as? HomePage
                (((home?.currentPage() as? TabPagerFragment<*>)?.currentPage() as? ListPage)?.adapter?.itemCount ?: 0) > 0
            }
            println("Screen: " + shown.javaClass.simpleName)
            texts(root).forEach { println("  " + it) }
            root.measure(
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, 720, 1280)
            val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            FileOutputStream(File("target/screen.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/screen.png")
        } finally {
            server.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
