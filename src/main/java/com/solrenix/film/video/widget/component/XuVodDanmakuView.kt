package com.solrenix.film.video.widget.component

import android.content.Context
import xyz.doikki.videoplayer.player.VideoView

/** The danmaku layer over the player, shown once playback has started. */
class XuVodDanmakuView(context: Context) : XuStateComponent(context) {
    init {
        visibility = GONE
    }

    override fun onPlayStateChanged(playState: Int) {
        visibility = when (playState) {
            VideoView.STATE_IDLE, VideoView.STATE_ERROR, VideoView.STATE_PLAYBACK_COMPLETED -> GONE
            else -> VISIBLE
        }
    }
}
