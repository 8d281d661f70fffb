/*
 * Base pre-playback view whose click handling is left to subclasses. It stacks a full-size play
 * area and a mobile-network tip. In STATE_IDLE it comes to the front with the play area showing.
 * In STATE_START_ABORT it swaps to the tip and its confirm button. Any other play state hides the
 * whole view.
 */
package com.solrenix.film.video.widget.component

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import xyz.doikki.videoplayer.player.VideoView

/** The view before playback starts: a play button, and the mobile-data tip when start is held. */
abstract class XuPrepareComponent(context: Context) : XuStateComponent(context) {
    @JvmField
    val contentView = TextView(context).apply { text = "播放"; gravity = Gravity.CENTER }
    @JvmField
    val mobileTipView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER }
    @JvmField
    val mobileConfirm = TextView(context).apply { text = "继续播放" }

    init {
        mobileTipView.addView(TextView(context).apply { text = "正在使用移动网络" })
        mobileTipView.addView(mobileConfirm)
        addView(contentView, LayoutParams(-1, -1))
        addView(mobileTipView, LayoutParams(-1, -1))
        // The tip starts hidden, so before any play-state callback only the play area shows.
        mobileTipView.visibility = GONE
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_IDLE -> {
                visibility = VISIBLE
                bringToFront()
                contentView.visibility = VISIBLE
                mobileTipView.visibility = GONE
            }
            VideoView.STATE_START_ABORT -> {
                visibility = VISIBLE
                contentView.visibility = GONE
                mobileTipView.visibility = VISIBLE
            }
            else -> visibility = GONE
        }
    }
}
