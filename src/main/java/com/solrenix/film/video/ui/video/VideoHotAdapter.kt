package com.solrenix.film.video.ui.video

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The hot-video pages: each page view carries its ViewHolder as its tag. */
object VideoHotAdapter {
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** The adapter position this holder was last bound at. */
        @JvmField var position = 0

        init {
            itemView.tag = this
        }
    }
}
