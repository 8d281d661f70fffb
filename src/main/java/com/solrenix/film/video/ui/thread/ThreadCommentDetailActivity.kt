package com.solrenix.film.video.ui.thread

import com.comment.CommentLinkActivity

/** A comment of a thread post with its replies; its card opens the post. */
class ThreadCommentDetailActivity : CommentLinkActivity(18, threadComments)
