/*
 * Holds the views of one hot-video row, looked up once when the holder is made so binders and
 * VideoHotLikeClickListener can use them directly. Every lookup is asserted non-null, so a layout
 * missing any of these ids throws at construction. @JvmField exposes them to Java as plain fields
 * without getters.
 */
package com.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bririnex.VideoProgressView
import com.solrenix.film.video.R
import com.solrenix.film.video.ui.video.VideoHotAdapter

/** A row of item_video_hot: a hot video or an ad. */
class VideoHotViewHolder(itemView: View) : VideoHotAdapter.ViewHolder(itemView) {
    @JvmField val cover: ImageView = itemView.findViewById(R.id.hot_cover)!!
    @JvmField val adImage: ImageView = itemView.findViewById(R.id.hot_ad_image)!!
    @JvmField val adBadge: View = itemView.findViewById(R.id.hot_ad_badge)!!
    @JvmField val adTitle: TextView = itemView.findViewById(R.id.hot_ad_title)!!
    @JvmField val adSummary: TextView = itemView.findViewById(R.id.hot_ad_summary)!!
    @JvmField val adButton: TextView = itemView.findViewById(R.id.hot_ad_button)!!
    @JvmField val contentGroup: View = itemView.findViewById(R.id.hot_content)!!
    @JvmField val title: TextView = itemView.findViewById(R.id.hot_title)!!
    @JvmField val summary: TextView = itemView.findViewById(R.id.hot_summary)!!
    @JvmField val playButton: TextView = itemView.findViewById(R.id.hot_play)!!
    @JvmField val moreButton: TextView = itemView.findViewById(R.id.hot_more)!!
    @JvmField val cleanContainer: View = itemView.findViewById(R.id.hot_clean_container)!!
    @JvmField val cleanButton: TextView = itemView.findViewById(R.id.hot_clean)!!
    /**
     * VideoHotLikeClickListener flips isSelected on likeButton or favorButton before its request
     * returns.
     */
    @JvmField val likeButton: TextView = itemView.findViewById(R.id.hot_like)!!
    @JvmField val commentButton: TextView = itemView.findViewById(R.id.hot_comment)!!
    @JvmField val favorButton: TextView = itemView.findViewById(R.id.hot_favor)!!
    @JvmField val shareButton: TextView = itemView.findViewById(R.id.hot_share)!!
    @JvmField val reportButton: TextView = itemView.findViewById(R.id.hot_report)!!
    @JvmField val groupButton: TextView = itemView.findViewById(R.id.hot_group)!!
    /**
     * A seek bar over the clip's play range; drags report startMillis plus the progress.
     */
    @JvmField val progressView: VideoProgressView = itemView.findViewById(R.id.hot_progress)!!
}
