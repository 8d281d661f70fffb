package com.solrenix.film.video.data

data class VodCommentItem(
    val id: String = "",
    val content: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val likeCount: Int = 0,
    val replyCount: Int = 0,
    val hasLike: Boolean = false,
    val canDeleteX: Boolean = false,
    /** The first replies, shown under the comment in the list. */
    val replies: List<VodCommentReply> = emptyList(),
)

data class VodCommentReply(
    val id: String = "",
    val commentId: String = "",
    val content: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val replyTo: String = "",
    val likeCount: Int = 0,
    val hasLike: Boolean = false,
    val canDeleteX: Boolean = false,
)

data class VodCommentList(val items: List<VodCommentItem> = emptyList(), val next: String = "")

/** A comment with its vod and the first page of replies. */
data class VodCommentDetail(
    val comment: VodCommentItem = VodCommentItem(),
    val vod: VodCommon = VodCommon(),
    val replies: List<VodCommentReply> = emptyList(),
    val next: String = "",
)
