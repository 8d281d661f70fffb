package com.solrenix.film.video.widget.component

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import xyz.doikki.videoplayer.player.VideoView

/** The danmaku layer over the player, shown once playback has started while the 弹幕 switch is on: the episode's danmakus, one a line. */
class XuVodDanmakuView(context: Context) : XuStateComponent(context) {
    @JvmField
    var switchedOn = true
    @JvmField
    val lines = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        addView(lines, LayoutParams(-1, -2))
        visibility = GONE
    }

    fun show(texts: List<String>) {
        lines.removeAllViews()
        texts.forEach { lines.addView(TextView(context).apply { text = it; setTextColor(-1) }) }
    }

    override fun onPlayStateChanged(playState: Int) {
        visibility = when (playState) {
            VideoView.STATE_IDLE, VideoView.STATE_ERROR, VideoView.STATE_PLAYBACK_COMPLETED -> GONE
            else -> if (switchedOn) VISIBLE else GONE
        }
    }
}
