/*
 * Loading overlay shown only while the play state is STATE_PREPARING or STATE_BUFFERING, and
 * hidden in every other state. Clicks on its back button and on the rest of the view go to
 * LoadingViewClickListener kinds 0 and 1.
 */
package com.solrenix.film.video.widget.component

import android.content.Context
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.TextView
import com.listeners.LoadingViewClickListener
import xyz.doikki.videoplayer.player.VideoView

/** Spinner while the player prepares or buffers, with a back button. */
class XuVodLoadingView(context: Context) : XuStateComponent(context) {
    @JvmField
    val backView = TextView(context).apply { text = "返回" }

    init {
        addView(ProgressBar(context), LayoutParams(-2, -2, Gravity.CENTER))
        addView(backView, LayoutParams(-2, -2, Gravity.START or Gravity.TOP))
        backView.setOnClickListener(LoadingViewClickListener(this, 0))
        setOnClickListener(LoadingViewClickListener(this, 1))
        // Starts hidden until the first play-state callback.
        visibility = GONE
    }

    override fun onPlayStateChanged(playState: Int) {
        visibility = when (playState) {
            VideoView.STATE_PREPARING, VideoView.STATE_BUFFERING -> VISIBLE
            else -> GONE
        }
    }

    companion object {
        const val LOADING_ID = 0
    }
}
