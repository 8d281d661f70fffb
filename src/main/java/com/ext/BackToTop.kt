package com.ext

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout

/** Adds the hidden "顶部" (back to top) button at the bottom end of a page. */
fun CoordinatorLayout.addBackToTop(): TextView = TextView(context).also {
    it.text = "顶部"
    it.setPadding(24, 24, 24, 24)
    it.visibility = View.GONE
    addView(it, CoordinatorLayout.LayoutParams(-2, -2).apply { gravity = Gravity.BOTTOM or Gravity.END })
}
