package com.bririnex

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.router.Checks
import com.solrenix.film.video.data.ThreadVideoDetail
import com.solrenix.film.video.ui.thread.ThreadVideoActivity

/** Clicks on a thread-video row: 0 the button opens the vod, 1-3 (area, title, summary) pick the row. */
class ThreadItemClickListener(val adapter: VideoListAdapter, val holder: ThreadVideoViewHolder, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val index = holder.bindingAdapterPosition
        val detail = adapter.items.getOrNull(index) as ThreadVideoDetail? ?: return
        if (kind == 0) {
            Checks.navigate(v.context, Uri.parse(detail.vodDetailUrl), Bundle(), null)
        } else {
            (adapter.tag as? ThreadVideoActivity)?.selectPosition(index)
        }
    }
}
