package com.solrenix.film.video.data

/** A comment under a thread post. */
data class ThreadCommentItem(
    val id: String? = null,
    val content: String = "",
    val nickname: String = "",
    val replyCount: Int = 0,
    val canDeleteX: Boolean = false,
)

data class ThreadCommentReply(
    val id: String = "",
    val content: String = "",
    val nickname: String = "",
    val replyTo: String = "",
    val canDeleteX: Boolean = false,
)

/** A comment under an article. */
data class ArticleCommentItem(
    val id: String? = null,
    val content: String = "",
    val nickname: String = "",
    val replyCount: Int = 0,
    val canDeleteX: Boolean = false,
)

data class ArticleCommentReply(
    val id: String = "",
    val content: String = "",
    val nickname: String = "",
    val replyTo: String = "",
    val canDeleteX: Boolean = false,
)

/** A review (comment) of a short video. */
data class VideoCommentItem(
    val id: String? = null,
    val content: String = "",
    val nickname: String = "",
    val replyCount: Int = 0,
    val canDeleteX: Boolean = false,
)

data class VideoCommentReply(
    val id: String = "",
    val content: String = "",
    val nickname: String = "",
    val replyTo: String = "",
    val canDeleteX: Boolean = false,
)
