/*
 * Pre-roll ad layer. show(unit) loads the unit's image with Coil at original size, then calls
 * show(seconds). That pauses the attached player, brings the layer forward and starts the tick.
 * Each tick passes the remaining seconds to AdStartInvoker kind 1, decrements and reposts a second
 * later. At zero it invokes kind 0 with the skip view, as the skip button does.
 */
package com.solrenix.film.video.widget.component

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Size
import com.solrenix.film.video.data.VodPlayUnit
import com.listeners.AdStartInvoker
import com.listeners.ControllerEventSink

/** Pre-roll ad over the player: counts down, then (or on skip) hands back to the video. */
class XuAdStartView(context: Context) : XuStateComponent(context) {
    @JvmField
    var eventSink: ControllerEventSink? = null
    @JvmField
    val countdownView = TextView(context)
    @JvmField
    val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val skipView = TextView(context).apply { text = "跳过" }
    private var remaining = 0L
    private val tick = object : Runnable {
        override fun run() {
            // Hiding the layer ends the countdown, since the tick returns without reposting.
            if (visibility != VISIBLE) return
            if (remaining <= 0) return run { AdStartInvoker(this@XuAdStartView, 0).invoke(skipView) }
            AdStartInvoker(this@XuAdStartView, 1).invoke(remaining)
            remaining--
            postDelayed(this, 1000)
        }
    }

    init {
        setBackgroundColor(-0x1000000)
        addView(imageView, LayoutParams(-1, -1))
        addView(countdownView, LayoutParams(-2, -2, Gravity.END or Gravity.TOP))
        addView(skipView, LayoutParams(-2, -2, Gravity.END or Gravity.BOTTOM))
        skipView.setOnClickListener { AdStartInvoker(this, 0).invoke(it) }
        visibility = GONE
    }

    /** Shows a pre-roll play unit: its image, for its seconds. */
    fun show(unit: VodPlayUnit) {
        Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(unit.image.imageUrl()).size(Size.ORIGINAL).target(imageView).build())
        show(unit.seconds)
    }

    /** Shows the ad for the given seconds; the video waits meanwhile. */
    fun show(seconds: Long) {
        remaining = seconds
        visibility = VISIBLE
        bringToFront()
        controlWrapper?.pause()
        // Dropping a pending tick keeps a second show from running two countdowns. With 3 seconds,
        // kind 1 gets 3, 2 and 1 a second apart, then kind 0 fires.
        removeCallbacks(tick)
        tick.run()
    }

    companion object {
        const val AD_START_ID = 0
    }
}
