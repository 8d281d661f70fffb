/*
 * A prepare component whose mobileConfirm and contentView each hand their clicks to a
 * PrepareViewClickListener on this view, with kind 0 and kind 1 respectively.
 */
package com.solrenix.film.video.widget.component

import android.content.Context
import com.listeners.PrepareViewClickListener

class XuVodPrepareView(context: Context) : XuPrepareComponent(context) {
    init {
        mobileConfirm.setOnClickListener(PrepareViewClickListener(this, 0))
        contentView.setOnClickListener(PrepareViewClickListener(this, 1))
    }
}
