/*
 * Checks that PlayActivity adds a float view tagged FLT_TAG to its window, and that clicking its
 * fl_exit view finishes the activity.
 */
package com.calsato

import android.view.View
import com.solrenix.film.sb.R
import com.solrenix.film.sb.ui.PlayActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifecycleRunnableTest {
    @Test
    fun gameExitFloatClosesThePlayPage() {
        val activity = Robolectric.buildActivity(PlayActivity::class.java).setup().get()
        // findViewWithTag searches the whole decor view, and the !! fails if no float was added.
        val float = activity.window.decorView.findViewWithTag<View>("FLT_TAG")!!
        float.findViewById<View>(R.id.fl_exit)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
