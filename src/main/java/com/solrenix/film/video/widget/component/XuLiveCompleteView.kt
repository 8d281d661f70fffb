/*
 * End-of-playback view whose replay and back clicks go to LiveCompleteClickListener kinds 0 and 1.
 */
package com.solrenix.film.video.widget.component

import android.content.Context
import com.listeners.LiveCompleteClickListener

class XuLiveCompleteView(context: Context) : XuCompleteComponent(context) {
    init {
        replayView.setOnClickListener(LiveCompleteClickListener(this, 0))
        backView.setOnClickListener(LiveCompleteClickListener(this, 1))
    }
}
