/*
 * Extends DKPlayer's VodControlView with two switches. When isAnim is false, a null animation is
 * passed on, so the bar shows and hides without its animation. setShowCenter creates a centred
 * play button on first use and afterwards only toggles its visibility. The button toggles play
 * through the control wrapper and is selected while the state is STATE_PLAYING.
 */
package com.solrenix.film.video.widget.component

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.widget.ImageView
import com.listeners.TouchConsumeListener
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.VideoView

/** The ad video's control bar: DKPlayer's bar, optionally a centre play button, optionally without fades. */
class XuMkControlView(context: Context) : VodControlView(context) {
    var isAnim = true
    private var centerButton: ImageView? = null

    init {
        findViewById<android.view.View>(xyz.doikki.videocontroller.R.id.bottom_container)!!.setOnTouchListener(TouchConsumeListener(0))
    }

    fun setShowCenter(show: Boolean) {
        // Hiding never creates the button, so it stays null if only false has been passed.
        if (!show) return run { centerButton?.visibility = GONE }
        if (centerButton == null) {
            centerButton = ImageView(context).apply {
                setImageResource(xyz.doikki.videocontroller.R.drawable.dkplayer_selector_play_button)
                setOnClickListener { mControlWrapper?.togglePlay() }
            }
            addView(centerButton, LayoutParams(-2, -2, Gravity.CENTER))
        }
        centerButton?.visibility = VISIBLE
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        super.onVisibilityChanged(isVisible, if (isAnim) anim else null)
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        centerButton?.isSelected = playState == VideoView.STATE_PLAYING
    }
}
