package com.playback

import android.content.Context
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.film.video.data.VodSpeed

/** Fullscreen side popup of the playback speeds; a picked speed goes to onPick. */
class SpeedPopup(context: Context, onPick: (VodSpeed) -> Any?) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT) {
    val adapter = speedAdapter { onPick(it); dismiss() }

    init {
        contentView = RecyclerView(context).apply {
            setBackgroundColor(0xE6000000.toInt())
            layoutManager = LinearLayoutManager(context)
            // The popup reuses speedAdapter inside a full-height popup whose list has a mostly
            // opaque black background (alpha 0xE6). Rows are not filled here; items go in through
            // the public adapter.
            adapter = this@SpeedPopup.adapter
        }
        isFocusable = true
    }
}
