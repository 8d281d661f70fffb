/*
 * End-of-playback view whose replay and back clicks go to VideoCompleteClickListener kinds 0 and
 * 1.
 */
package com.solrenix.film.video.widget.component

import android.content.Context
import com.listeners.VideoCompleteClickListener

class XuVideoCompleteView(context: Context) : XuCompleteComponent(context) {
    init {
        replayView.setOnClickListener(VideoCompleteClickListener(this, 0))
        backView.setOnClickListener(VideoCompleteClickListener(this, 1))
    }
}
