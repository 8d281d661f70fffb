package com.solrenix.film.video.ui.review

import android.content.Context
import com.comment.CommentItemRow
import com.comment.CommentRow
import com.comment.ReplyRow
import com.solrenix.film.video.data.VideoCommentItem
import com.solrenix.film.video.data.VideoCommentReply

// The comment rows of a video review: a comment, a reply under it in the list, a reply on the detail screen.
class CommentItemView(context: Context) : CommentItemRow<VideoCommentItem>(context, 24) {
    class Binder : CommentRow.Binder()
}

class CommentReplySubView(context: Context) : ReplyRow<VideoCommentReply>(context, 25)

class ReplyView(context: Context) : ReplyRow<VideoCommentReply>(context, 26)
