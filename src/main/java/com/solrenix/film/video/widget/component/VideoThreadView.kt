/*
 * Overlay for a thread video. The whole view, the replay button and the continue button get
 * ThreadViewClickListener kinds 0, 1 and 2. The end panel fills the view and is visible only while
 * the play state is STATE_PLAYBACK_COMPLETED. Every other play state hides it again.
 */
package com.solrenix.film.video.widget.component

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.listeners.ThreadViewClickListener
import xyz.doikki.videoplayer.player.VideoView

/** Thread-video overlay: tap toggles play; at the end, replay from the start or from where it was. */
class VideoThreadView(context: Context) : XuStateComponent(context) {
    @JvmField
    val endView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER }

    init {
        val replay = TextView(context).apply { text = "重新播放" }
        val again = TextView(context).apply { text = "继续播放" }
        endView.addView(replay)
        endView.addView(again)
        addView(endView, LayoutParams(-1, -1))
        endView.visibility = GONE
        setOnClickListener(ThreadViewClickListener(this, 0))
        replay.setOnClickListener(ThreadViewClickListener(this, 1))
        again.setOnClickListener(ThreadViewClickListener(this, 2))
    }

    override fun onPlayStateChanged(playState: Int) {
        endView.visibility = if (playState == VideoView.STATE_PLAYBACK_COMPLETED) VISIBLE else GONE
    }
}
