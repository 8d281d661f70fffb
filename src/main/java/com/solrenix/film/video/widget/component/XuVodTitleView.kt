package com.solrenix.film.video.widget.component

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import xyz.doikki.videoplayer.player.VideoView

/** The title bar over the player, shown in fullscreen while the controls are. */
class XuVodTitleView(context: Context) : XuStateComponent(context) {
    @JvmField
    val titleView = TextView(context).apply { setTextColor(-1) }

    init {
        addView(titleView, LayoutParams(-1, -2, Gravity.TOP))
        visibility = GONE
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: android.view.animation.Animation?) {
        visibility = if (isVisible && isFullScreen) VISIBLE else GONE
    }

    override fun onPlayerStateChanged(playerState: Int) {
        if (playerState != VideoView.PLAYER_FULL_SCREEN) visibility = GONE
    }
}
