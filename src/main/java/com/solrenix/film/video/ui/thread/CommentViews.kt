package com.solrenix.film.video.ui.thread

import android.content.Context
import com.comment.CommentItemRow
import com.comment.CommentRow
import com.comment.ReplyRow
import com.solrenix.film.video.data.ThreadCommentItem
import com.solrenix.film.video.data.ThreadCommentReply

// The comment rows of a thread post: a comment, a reply under it in the list, a reply on the detail screen.
class CommentItemView(context: Context) : CommentItemRow<ThreadCommentItem>(context, 14) {
    class Binder : CommentRow.Binder()
}

class CommentReplySubView(context: Context) : ReplyRow<ThreadCommentReply>(context, 15)

class ReplyView(context: Context) : ReplyRow<ThreadCommentReply>(context, 16)
