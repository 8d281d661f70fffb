/*
 * The auto-hide runs on one main-thread Handler and one shared Runnable: resetHideTimer restarts a
 * 5000 ms countdown that ends in dismiss. The overridden dismiss cancels any pending countdown, so
 * a popup closed early gets no stray hide callback later.
 */
package com.playback

import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity

// A side popup over the player that hides itself after a few seconds without use.
open class BasePopup(val activity: FragmentActivity) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT) {
    private val handler = Handler(Looper.getMainLooper())
    private val hide = Runnable { dismiss() }

    init {
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
    }

    fun resetHideTimer() {
        // Removing first keeps at most one pending hide, so each call restarts the full delay
        // instead of queueing another.
        handler.removeCallbacks(hide)
        handler.postDelayed(hide, HIDE_DELAY_MS)
    }

    override fun dismiss() {
        handler.removeCallbacks(hide)
        super.dismiss()
    }

    companion object {
        const val HIDE_DELAY_MS = 5000L
    }
}
