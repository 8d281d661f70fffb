package com.solrenix.film.video.data

import com.c.data.StaticImage

/** A short video of the hot-video feed, or an ad row (isAd). hideButtons names the buttons not shown. */
data class VideoDetail(
    val id: String = "",
    val channelId: String = "",
    val groupId: Int = 0,
    val title: String = "",
    val summary: String = "",
    val imageStatic: StaticImage = StaticImage(),
    val vod: VideoVod? = null,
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
    val hideButtons: List<String> = emptyList(),
)

/** The vod a short video comes from: where its play button leads and the button's label. */
data class VideoVod(val id: String = "", val url: String = "", val buttonName: String = "")

data class VideoCommon(val id: String = "", val channelId: String = "", val title: String = "", val cover: String = "", val groupId: Int = 0)
