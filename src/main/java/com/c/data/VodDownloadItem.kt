package com.c.data

/** A downloaded (or downloading) episode: what the offline player needs and the task's progress. */
data class VodDownloadItem(
    val id: String = "",
    val url: String = "",
    val channelId: String = "",
    val channelName: String = "",
    val title: String = "",
    val episodeId: String = "",
    val episodeTitle: String = "",
    val episodeVodId: String = "",
    val index: Int = 0,
    val siteId: String = "",
    val siteName: String = "",
    val taskState: Int = 0,
    val percent: Float = 0f,
    val isSelected: Boolean = false,
    val isEditMod: Boolean = false,
)
