/*
 * Holds a single comment row at the head of the comment-detail screen by inflating
 * item_vod_comment into itself and wrapping it in a CommentViewHolder.
 */
package com.solrenix.film.video.ui.comment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.comment.CommentViewHolder
import com.solrenix.film.main.R

/** The head of the comment-detail screen: the comment itself. */
class CommentDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    @JvmField val header = CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vod_comment, this, true))
}
