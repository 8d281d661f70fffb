package com.pager

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Whether the enclosing pager (and outer list) still takes swipes: only while its input is on. */
class PagerPredicate(val pager: ViewPager2, val list: RecyclerView, val kind: Int) : () -> Boolean {
    override fun invoke() = pager.isUserInputEnabled
}

/** The same gate for lists that only look for the enclosing pager. */
class PagerTargetFinder(val pager: ViewPager2, val kind: Int) : () -> Boolean {
    override fun invoke() = pager.isUserInputEnabled
}

/**
 * Keeps the enclosing ViewPager2 from taking a horizontal drag while the list itself can still
 * scroll that way; let go on up/cancel.
 */
open class PagerTouchListenerPage(private val gate: () -> Boolean) : RecyclerView.SimpleOnItemTouchListener() {
    private var startX = 0f
    private var startY = 0f

    open fun canScroll(rv: RecyclerView) = rv.layoutManager?.canScrollHorizontally() == true

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                rv.parent?.requestDisallowInterceptTouchEvent(gate() && canScroll(rv))
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - startX
                val dy = e.y - startY
                val own = abs(dx) > abs(dy) && canScroll(rv) && rv.canScrollHorizontally(if (dx < 0) 1 else -1)
                rv.parent?.requestDisallowInterceptTouchEvent(gate() && own)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> rv.parent?.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}

class PagerTouchListener(private val lm: LinearLayoutManager, gate: () -> Boolean) : PagerTouchListenerPage(gate) {
    override fun canScroll(rv: RecyclerView) = lm.canScrollHorizontally()
}
