/*
 * Holds the views of one thread-video row, found once at construction; each lookup is asserted
 * non-null, so a layout missing an id throws.
 */
package com.bririnex

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.film.video.R

/** A row of item_thread_video: a clip of a thread with its play range. */
class ThreadVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * A plain field starting at 0, separate from RecyclerView's own bindingAdapterPosition.
     */
    @JvmField var position = 0
    val cover: ImageView = itemView.findViewById(R.id.thread_video_cover)!!
    val itemArea: View = itemView.findViewById(R.id.thread_video_area)!!
    val contentGroup: View = itemView.findViewById(R.id.thread_video_content)!!
    val title: TextView = itemView.findViewById(R.id.thread_video_title)!!
    val summary: TextView = itemView.findViewById(R.id.thread_video_summary)!!
    val button: TextView = itemView.findViewById(R.id.thread_video_button)!!
    /**
     * Its drags report startMillis plus the progress through onProgressListener.
     */
    val progressView: VideoProgressView = itemView.findViewById(R.id.thread_video_progress)!!
}
