/*
 * Pre-playback view whose mobile-data confirm and play clicks go to VideoPrepareClickListener
 * kinds 0 and 1.
 */
package com.solrenix.film.video.widget.component

import android.content.Context
import com.listeners.VideoPrepareClickListener

class XuVideoPrepareView(context: Context) : XuPrepareComponent(context) {
    init {
        mobileConfirm.setOnClickListener(VideoPrepareClickListener(this, 0))
        contentView.setOnClickListener(VideoPrepareClickListener(this, 1))
    }
}
