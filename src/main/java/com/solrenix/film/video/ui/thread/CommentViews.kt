package com.solrenix.film.video.ui.thread

import android.content.Context
import com.comment.CommentItemRow
import com.comment.CommentListActivity
import com.comment.CommentRow
import com.comment.CommentType
import com.comment.ReplyRow
import com.dalrolor.AppConfigSupplier
import com.thread.ThreadInputDialog

// The comment rows of a thread post: a comment (its first replies from AppConfigSupplier 16), a reply under it in
// the list, a reply on the detail screen.
class CommentItemView(context: Context) : CommentItemRow(context, 14, AppConfigSupplier(16)) {
    class Binder : CommentRow.Binder()
}

class CommentReplySubView(context: Context) : ReplyRow(context, 15)

class ReplyView(context: Context) : ReplyRow(context, 16)

val threadComments = CommentType(
    "thread", CommentItemView::class.java, ReplyView::class.java, ThreadCommentDetailActivity::class.java, ::ThreadInputDialog,
)

/** The comments of a thread post (route thread/comments). */
class ThreadCommentsActivity : CommentListActivity(threadComments)
