package com.solrenix.film.video.data

import com.comment.CommentEntry

/** A comment under a thread post, an article or a short video (a review), with its first replies. */
data class CommentItem(
    override val id: String? = null,
    override val content: String = "",
    override val nickname: String = "",
    val replyCount: Int = 0,
    override val canDeleteX: Boolean = false,
    var replies: List<CommentReply> = emptyList(),
) : CommentEntry

data class CommentReply(
    override val id: String = "",
    val commentId: String = "",
    override val content: String = "",
    override val nickname: String = "",
    override val replyTo: String = "",
    override val canDeleteX: Boolean = false,
) : CommentEntry

/** A comment's detail: its screen reads the comment and pages the replies on their own. */
data class CommentDetail(val comment: CommentItem = CommentItem())
