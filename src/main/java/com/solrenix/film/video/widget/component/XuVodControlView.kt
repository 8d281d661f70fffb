package com.solrenix.film.video.widget.component

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.player.PlayerPrefs
import xyz.doikki.videocontroller.component.VodControlView

/** The local player's control bar: DKPlayer's seek bar with a speed button showing the current speed. */
class XuVodControlView(context: Context) : VodControlView(context) {
    @JvmField val speedButton = TextView(context).apply {
        setTextColor(-1)
        setPadding(16, 8, 16, 8)
    }

    init {
        addView(speedButton, LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
        setSpeed(PlayerPrefs.speed)
    }

    fun setSpeed(speed: Float) {
        PlayerPrefs.speed = speed
        speedButton.text = if (speed == 1f) "倍速" else "${speed}X"
    }
}
