package com.solrenix.film.video.widget.component

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.dalrolor.ClickHandler
import com.live.ToggleCallback
import com.playback.CloseAction
import xyz.doikki.videoplayer.player.VideoView

/** The live player's error view, shown when playback fails; a tap flips toggleState and tells onToggle the new state. */
class XuLiveErrorView(context: Context) : XuStateComponent(context) {
    @JvmField
    var toggleState = false

    @JvmField
    var onToggle: ToggleCallback = {}

    init {
        addView(TextView(context).apply { text = "播放出错，点击切换" }, LayoutParams(-2, -2, Gravity.CENTER))
        setOnClickListener { ClickHandler(this, onToggle, 7).invoke(it) }
        visibility = GONE
    }

    override fun onPlayStateChanged(playState: Int) {
        visibility = if (playState == VideoView.STATE_ERROR) VISIBLE else GONE
        if (playState == VideoView.STATE_ERROR) bringToFront()
    }
}

/** The cast bar over the player while it casts to a TV; its close button hides it and runs onClose. */
class XuVodCastView(context: Context) : XuStateComponent(context) {
    @JvmField
    val closeView = TextView(context).apply { text = "退出投屏" }

    @JvmField
    var onClose: CloseAction = {}

    init {
        addView(closeView, LayoutParams(-2, -2, Gravity.END or Gravity.TOP))
        closeView.setOnClickListener { ClickHandler(this, onClose, 8).invoke(it) }
        visibility = GONE
    }
}

/** The VOD player's error view, shown on a playback error; its back button hands (fullScreen, locked) to onBack. */
class XuVodErrorView(context: Context) : XuStateComponent(context) {
    @JvmField
    val backView = TextView(context).apply { text = "返回" }

    @JvmField
    var onBack: (Boolean, Boolean) -> Unit = { _, _ -> }

    init {
        addView(TextView(context).apply { text = "播放出错" }, LayoutParams(-2, -2, Gravity.CENTER))
        addView(backView, LayoutParams(-2, -2, Gravity.START or Gravity.TOP))
        backView.setOnClickListener { ClickHandler(onBack, this, 9).invoke(it) }
        visibility = GONE
    }

    override fun onPlayStateChanged(playState: Int) {
        visibility = if (playState == VideoView.STATE_ERROR) VISIBLE else GONE
        if (playState == VideoView.STATE_ERROR) bringToFront()
    }
}

/** A tip over the player that opens url when tapped. */
class XuVodSbTipView(context: Context) : XuStateComponent(context) {
    @JvmField
    var url = ""

    init {
        addView(TextView(context).apply { text = "查看详情" }, LayoutParams(-2, -2, Gravity.END or Gravity.BOTTOM))
        setOnClickListener { ClickHandler(this, url, 11).invoke(it) }
    }
}
