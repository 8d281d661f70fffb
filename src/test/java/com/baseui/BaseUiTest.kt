/*
 * Robolectric checks of shared UI helpers. They cover Checks.navigate turning a path into its
 * activity with query parameters as extras, and StateConfig switching a view among loading, error
 * and content. They also cover setDebouncedClick dropping a repeat click inside its interval.
 */
package com.baseui

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.c.ui.state.SimpleStateView
import com.clicks.setDebouncedClick
import com.router.Checks
import com.state.StateConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BaseUiTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun routeOpensItsActivityWithQueryExtras() {
        // The query phoneCode=8612 becomes a string extra of the same name.
        Checks.navigate(activity, Uri.parse("sb/security_setting?phoneCode=8612"), Bundle(), null)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.solrenix.film.sb.ui.SecuritySettingActivity", intent.component!!.className)
        assertEquals("8612", intent.getStringExtra("phoneCode"))
    }

    @Test
    fun stateLayoutSwitchesStates() {
        val root = FrameLayout(activity)
        val content = TextView(activity)
        root.addView(content)
        // attach returns a controller whose layout exposes the state view checked below.
        val controller = StateConfig().attach(content)
        controller.showLoading()
        val state = controller.layout.stateView as SimpleStateView
        assertEquals(View.GONE, content.visibility)
        assertEquals("加载中…", state.vText.text.toString())
        // While loading, the retry button's container is hidden; it shows in the error state.
        assertEquals(View.GONE, (state.vButton.parent as View).visibility)
        controller.showError()
        assertEquals("加载失败，请检查网络", state.vText.text.toString())
        assertEquals(View.VISIBLE, (state.vButton.parent as View).visibility)
        controller.showContent()
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(View.GONE, state.visibility)
    }

    @Test
    fun debounceSwallowsSecondClickWithinInterval() {
        var clicks = 0
        val view = View(activity)
        view.setDebouncedClick(1000) { clicks++ }
        // The second click comes inside the 1000 ms interval, so clicks stays at 1.
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        // Advancing the main looper by the full 1000 ms lets the third click through, so clicks
        // reaches 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        view.performClick()
        assertEquals(2, clicks)
    }
}
