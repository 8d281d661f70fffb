package com.solrenix.film.video.ui.article

import com.comment.CommentLinkActivity

/** A comment of an article with its replies; its card opens the article. */
class ArticleCommentDetailActivity : CommentLinkActivity(20, articleComments)
