package com.solrenix.film.video.widget.component

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.listeners.AdStartInvoker
import com.listeners.ControllerEventSink

/** Pre-roll ad over the player: counts down, then (or on skip) hands back to the video. */
class XuAdStartView(context: Context) : XuStateComponent(context) {
    @JvmField
    var eventSink: ControllerEventSink? = null
    @JvmField
    val countdownView = TextView(context)
    private val skipView = TextView(context).apply { text = "跳过" }
    private var remaining = 0L
    private val tick = object : Runnable {
        override fun run() {
            if (visibility != VISIBLE) return
            if (remaining <= 0) return run { AdStartInvoker(this@XuAdStartView, 0).invoke(skipView) }
            AdStartInvoker(this@XuAdStartView, 1).invoke(remaining)
            remaining--
            postDelayed(this, 1000)
        }
    }

    init {
        addView(countdownView, LayoutParams(-2, -2, Gravity.END or Gravity.TOP))
        addView(skipView, LayoutParams(-2, -2, Gravity.END or Gravity.BOTTOM))
        skipView.setOnClickListener { AdStartInvoker(this, 0).invoke(it) }
        visibility = GONE
    }

    /** Shows the ad for the given seconds; the video waits meanwhile. */
    fun show(seconds: Long) {
        remaining = seconds
        visibility = VISIBLE
        bringToFront()
        controlWrapper?.pause()
        removeCallbacks(tick)
        tick.run()
    }

    companion object {
        const val AD_START_ID = 0
    }
}
