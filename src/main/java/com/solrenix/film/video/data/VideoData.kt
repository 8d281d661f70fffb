package com.solrenix.film.video.data

/** A short video of the hot-video feed. */
data class VideoDetail(
    val id: String = "",
    val channelId: String = "",
    val groupId: Int = 0,
    val title: String = "",
    val summary: String = "",
    val imageStatic: String = "",
    val vod: VodCommon? = null,
    val likeCount: Int = 0,
    val commentCount: Int = 0,
    val kLikeCount: String = "",
    val kFavorCount: String = "",
    val kCommentCount: String = "",
    val isLike: Boolean = false,
    val isFavor: Boolean = false,
    val isAd: Boolean = false,
    val isAdImage: Boolean = false,
    val adButtonName: String = "",
    val adButtonUrl: String = "",
    val hideButtons: Boolean = false,
)

data class VideoCommon(val id: String = "", val channelId: String = "", val title: String = "", val cover: String = "")
