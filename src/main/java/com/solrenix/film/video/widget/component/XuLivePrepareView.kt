/*
 * Pre-playback view whose mobile-data confirm and play clicks go to LivePrepareClickListener kinds
 * 0 and 1.
 */
package com.solrenix.film.video.widget.component

import android.content.Context
import com.listeners.LivePrepareClickListener

class XuLivePrepareView(context: Context) : XuPrepareComponent(context) {
    init {
        mobileConfirm.setOnClickListener(LivePrepareClickListener(this, 0))
        contentView.setOnClickListener(LivePrepareClickListener(this, 1))
    }
}
