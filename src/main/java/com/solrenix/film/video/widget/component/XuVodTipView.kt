package com.solrenix.film.video.widget.component

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.listeners.DelayedHideRunnable

/** A short tip over the player that hides itself after a few seconds. */
class XuVodTipView(context: Context) : XuStateComponent(context) {
    @JvmField
    val tipText = TextView(context)

    init {
        addView(tipText, LayoutParams(-2, -2, Gravity.START or Gravity.BOTTOM))
        visibility = GONE
    }

    companion object {
        @JvmStatic
        fun show(view: XuVodTipView, text: String) {
            view.tipText.text = text
            view.visibility = VISIBLE
            view.removeCallbacks(null)
            view.postDelayed(DelayedHideRunnable(view, 0), 5000)
        }
    }
}
