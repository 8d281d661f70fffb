package com.bririnex

import android.view.View
import com.ixleza.MultiRoleWrapper
import com.solrenix.film.video.ui.thread.ThreadVideoActivity

/** Clicks on a thread-video row: the button (0), the row (1), title (2) and summary (3) open the clip's vod. */
class ThreadItemClickListener(val adapter: VideoListAdapter, val holder: ThreadVideoViewHolder, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val activity = adapter.tag as? ThreadVideoActivity ?: return
        MultiRoleWrapper(activity, 0).onItemClick(holder.bindingAdapterPosition)
    }
}
