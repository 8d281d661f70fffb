package com.solrenix.film.video.ui.review

import android.content.Context
import com.comment.CommentItemRow
import com.comment.CommentListActivity
import com.comment.CommentRow
import com.comment.CommentType
import com.comment.ReplyRow
import com.review.ReviewInputDialog
import com.torvelia.config.InitTask

// The comment rows of a video review: a comment (its first replies from InitTask 3), a reply under it in the list,
// a reply on the detail screen.
class CommentItemView(context: Context) : CommentItemRow(context, 24, InitTask(3)) {
    class Binder : CommentRow.Binder()
}

class CommentReplySubView(context: Context) : ReplyRow(context, 25)

class ReplyView(context: Context) : ReplyRow(context, 26)

val videoComments = CommentType(
    "video", CommentItemView::class.java, ReplyView::class.java, VideoCommentDetailActivity::class.java, ::ReviewInputDialog,
)

/** The comments of a video review (route video/comments). */
class VideoCommentsActivity : CommentListActivity(videoComments)
