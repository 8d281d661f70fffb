/*
 * Base end-of-playback view whose replay and back buttons are wired by subclasses. It stays hidden
 * until the play state is STATE_PLAYBACK_COMPLETED. Then it comes to the front and shows the back
 * button only in fullscreen. Any other play state hides it again.
 */
package com.solrenix.film.video.widget.component

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import xyz.doikki.videoplayer.player.VideoView

/** The view shown when playback has ended: replay, and back out of fullscreen. */
abstract class XuCompleteComponent(context: Context) : XuStateComponent(context) {
    @JvmField
    val replayView = TextView(context).apply { text = "重新播放" }
    @JvmField
    val backView = TextView(context).apply { text = "返回" }

    init {
        val box = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER }
        box.addView(replayView)
        box.addView(backView)
        addView(box, LayoutParams(-1, -1))
        visibility = GONE
    }

    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            visibility = VISIBLE
            backView.visibility = if (controlWrapper?.isFullScreen == true) VISIBLE else GONE
            bringToFront()
        } else {
            visibility = GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
        // Keeps the back button in step when fullscreen is entered or left while the view is
        // showing.
        backView.visibility = if (playerState == VideoView.PLAYER_FULL_SCREEN) VISIBLE else GONE
    }
}
