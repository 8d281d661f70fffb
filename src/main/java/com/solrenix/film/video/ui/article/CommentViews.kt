package com.solrenix.film.video.ui.article

import android.content.Context
import com.comment.CommentItemRow
import com.comment.CommentListActivity
import com.comment.CommentRow
import com.comment.CommentType
import com.comment.ReplyRow
import com.dalrolor.AppConfigSupplier
import com.thread.ThreadInputDialog

// The comment rows of an article: a comment (its first replies from AppConfigSupplier 22), a reply under it in the
// list, a reply on the detail screen.
class CommentItemView(context: Context) : CommentItemRow(context, 21, AppConfigSupplier(22)) {
    class Binder : CommentRow.Binder()
}

class CommentReplySubView(context: Context) : ReplyRow(context, 22)

class ReplyView(context: Context) : ReplyRow(context, 23)

val articleComments = CommentType(
    "article", CommentItemView::class.java, ReplyView::class.java, ArticleCommentDetailActivity::class.java, ::ThreadInputDialog,
)

/** The comments of an article (route article/comments). */
class ArticleCommentsActivity : CommentListActivity(articleComments)
