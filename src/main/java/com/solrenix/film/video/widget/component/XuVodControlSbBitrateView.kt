/*
 * Extends DKPlayer's VodControlView with a top-right row of text buttons that send their clicks
 * outward. Next, fullscreen, source, episodes, speed and bitrate go to BitrateViewClickListener
 * kinds 0 to 5. The danmaku toggle and retry go to BarrageToggleInvoker kinds 0 and 1. The row's
 * visibility follows the bar's, and zoomed mirrors whether the player is in fullscreen.
 */
package com.solrenix.film.video.widget.component

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.listeners.BarrageToggleInvoker
import com.listeners.BitrateViewClickListener
import com.listeners.PlayerHost
import com.listeners.TouchConsumeListener
import com.prinolix.playback.ControllerEventHandler
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.player.VideoView

/**
 * The detail player's control bar: DKPlayer's seek bar with next episode, source, episode list, speed,
 * danmaku, danmaku input and retry buttons. Its buttons report to host.
 */
class XuVodControlSbBitrateView(context: Context) : VodControlView(context) {
    @JvmField var host: PlayerHost? = null
    /**
     * Null until attach stores the wrapper here as well as in the base class.
     */
    @JvmField var controlWrapper: ControlWrapper? = null
    /** Whether the source, episode and speed choices open as side popups while zoomed (fullscreen). */
    @JvmField var showPanels = true
    @JvmField var zoomed = false
    /** The danmaku layer (the detail screen's kind-26 view) the 弹幕 button shows and hides. */
    lateinit var barrageView: View
    @JvmField val buttonBar = LinearLayout(context)
    @JvmField val nextButton = button("下一集")
    @JvmField val sourceButton = button("线路")
    @JvmField val episodesButton = button("选集")
    @JvmField val speedButton = button("倍速")
    @JvmField val barrageToggle = button("弹幕")
    @JvmField val danmakuInputButton = button("发弹幕")
    @JvmField val retryButton = button("重试")
    @JvmField val bitrateButton = button("清晰度")

    init {
        addView(buttonBar, LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
        barrageToggle.isSelected = true
        buttonBar.setOnTouchListener(TouchConsumeListener(1))
        nextButton.setOnClickListener(BitrateViewClickListener(this, 0))
        // The library's fullscreen button is routed to kind 1, replacing its own click handler.
        findViewById<View>(xyz.doikki.videocontroller.R.id.fullscreen)!!.setOnClickListener(BitrateViewClickListener(this, 1))
        sourceButton.setOnClickListener(BitrateViewClickListener(this, 2))
        episodesButton.setOnClickListener(BitrateViewClickListener(this, 3))
        speedButton.setOnClickListener(BitrateViewClickListener(this, 4))
        bitrateButton.setOnClickListener(BitrateViewClickListener(this, 5))
        barrageToggle.setOnClickListener { BarrageToggleInvoker(this, 0)(it) }
        retryButton.setOnClickListener { BarrageToggleInvoker(this, 1)(it) }
        // When host is null or not a ControllerEventHandler, this button does nothing.
        danmakuInputButton.setOnClickListener { (host as? ControllerEventHandler)?.activity?.showDanmakuInput() }
    }

    /**
     * Each call appends to buttonBar, so the field order above is the on-screen order. buttonBar
     * must stay declared above the buttons, since initialisers run top to bottom.
     */
    private fun button(text: String) = TextView(context).also {
        it.text = text
        it.setTextColor(-1)
        it.setPadding(16, 8, 16, 8)
        buttonBar.addView(it)
    }

    override fun attach(controlWrapper: ControlWrapper) {
        super.attach(controlWrapper)
        this.controlWrapper = controlWrapper
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: android.view.animation.Animation?) {
        super.onVisibilityChanged(isVisible, anim)
        // The row is shown and hidden together with the bar, without an animation of its own.
        buttonBar.visibility = if (isVisible) VISIBLE else GONE
    }

    override fun onPlayerStateChanged(playerState: Int) {
        super.onPlayerStateChanged(playerState)
        zoomed = playerState == VideoView.PLAYER_FULL_SCREEN
    }
}
