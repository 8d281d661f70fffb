package com.solrenix.film.video.widget.component

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import com.solrenix.film.video.R
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.player.VideoView

/** The ad video's control bar: DKPlayer's VOD bar, optionally with a centre play button, shown without animation when isAnim is off. */
class XuMkControlView(context: Context) : VodControlView(context) {
    var isAnim = true
    private var wrapper: ControlWrapper? = null
    private val centerView = ImageView(context).apply {
        setImageResource(R.drawable.dkplayer_selector_play_button)
        visibility = GONE
        setOnClickListener { wrapper?.togglePlay() }
    }

    init {
        addView(centerView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setShowCenter(show: Boolean) {
        centerView.visibility = if (show) VISIBLE else GONE
    }

    override fun attach(controlWrapper: ControlWrapper) {
        super.attach(controlWrapper)
        wrapper = controlWrapper
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        super.onVisibilityChanged(isVisible, if (isAnim) anim else null)
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        centerView.isSelected = playState == VideoView.STATE_PLAYING
    }

    companion object {
        @JvmField
        val CONTROL_ID = 0
    }
}
