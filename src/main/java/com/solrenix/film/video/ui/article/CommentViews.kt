package com.solrenix.film.video.ui.article

import android.content.Context
import com.comment.CommentItemRow
import com.comment.CommentRow
import com.comment.ReplyRow
import com.solrenix.film.video.data.ArticleCommentItem
import com.solrenix.film.video.data.ArticleCommentReply

// The comment rows of an article: a comment, a reply under it in the list, a reply on the detail screen.
class CommentItemView(context: Context) : CommentItemRow<ArticleCommentItem>(context, 21) {
    class Binder : CommentRow.Binder()
}

class CommentReplySubView(context: Context) : ReplyRow<ArticleCommentReply>(context, 22)

class ReplyView(context: Context) : ReplyRow<ArticleCommentReply>(context, 23)
