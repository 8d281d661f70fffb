/*
 * End-of-playback view. Replay goes through the control wrapper. Back first asks the hosting
 * activity for portrait orientation, then leaves fullscreen.
 */
package com.solrenix.film.video.widget.component

import android.content.Context

class XuVodCompleteView(context: Context) : XuCompleteComponent(context) {
    init {
        replayView.setOnClickListener { controlWrapper?.replay(true) }
        backView.setOnClickListener {
            xyz.doikki.videoplayer.util.PlayerUtils.scanForActivity(context)?.requestedOrientation = 1
            controlWrapper?.stopFullScreen()
        }
    }
}
