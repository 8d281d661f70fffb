/*
 * Checks that a SimpleListViewPage inside a page of a ViewPager2 asks its parent not to intercept
 * touches once it is laid out. A FrameLayout subclass records the last value passed to
 * requestDisallowInterceptTouchEvent, and the test expects true after a touch-down.
 */
package com.c.ui.widget

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SimpleListViewPageTest {
    @Test
    fun horizontalPageListKeepsTheDragFromItsPagerOnceLaidOut() {
        val context = RuntimeEnvironment.getApplication()
        var disallowed: Boolean? = null
        val holder = object : FrameLayout(context) {
            override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                disallowed = disallowIntercept
                super.requestDisallowInterceptTouchEvent(disallowIntercept)
            }
        }
        // a page of the pager: the pager's own list holds it
        (ViewPager2(context).getChildAt(0) as ViewGroup).addView(holder)
        val list = SimpleListViewPage(context, Robolectric.buildAttributeSet().build())
        holder.addView(list)
        list.setCols(0)
        val spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        // The holder and the list are measured and laid out at 400x400 before the touch, as the
        // test requires.
        holder.measure(spec, spec)
        holder.layout(0, 0, 400, 400)
        // An ACTION_DOWN at 10,10 must make the list request no interception, and that request
        // reaches the holder as true.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertEquals(true, disallowed)
    }
}
