package com.solrenix.film.video.data

import com.comment.CommentEntry

/** A comment under a thread post. */
data class ThreadCommentItem(
    override val id: String? = null,
    override val content: String = "",
    override val nickname: String = "",
    val replyCount: Int = 0,
    override val canDeleteX: Boolean = false,
) : CommentEntry

data class ThreadCommentReply(
    override val id: String = "",
    override val content: String = "",
    override val nickname: String = "",
    override val replyTo: String = "",
    override val canDeleteX: Boolean = false,
) : CommentEntry

/** A comment under an article. */
data class ArticleCommentItem(
    override val id: String? = null,
    override val content: String = "",
    override val nickname: String = "",
    val replyCount: Int = 0,
    override val canDeleteX: Boolean = false,
) : CommentEntry

data class ArticleCommentReply(
    override val id: String = "",
    override val content: String = "",
    override val nickname: String = "",
    override val replyTo: String = "",
    override val canDeleteX: Boolean = false,
) : CommentEntry

/** A review (comment) of a short video. */
data class VideoCommentItem(
    override val id: String? = null,
    override val content: String = "",
    override val nickname: String = "",
    val replyCount: Int = 0,
    override val canDeleteX: Boolean = false,
) : CommentEntry

data class VideoCommentReply(
    override val id: String = "",
    override val content: String = "",
    override val nickname: String = "",
    override val replyTo: String = "",
    override val canDeleteX: Boolean = false,
) : CommentEntry
