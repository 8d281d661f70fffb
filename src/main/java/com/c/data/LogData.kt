package com.c.data

import kotlinx.serialization.Serializable

/** Usage reports; each is sent as query parameters named after its properties. */
data class VodLog(val vodId: String = "", val episodeId: String = "", val siteId: String = "", val duration: Long = 0)

data class VodLoadLog(val vodId: String = "", val episodeId: String = "", val siteId: String = "", val url: String = "", val loadMs: Long = 0, val success: Boolean = true)

data class VideoLoadLog(val videoId: String = "", val url: String = "", val loadMs: Long = 0, val success: Boolean = true)

data class CinemaLog(val channelId: String = "", val sourceId: String = "", val duration: Long = 0)

data class CinemaLoadLog(val channelId: String = "", val sourceId: String = "", val url: String = "", val loadMs: Long = 0, val success: Boolean = true)

/** The user id and config saved to kkys_user_config.txt in Downloads. */
@Serializable
data class UserConfig(val id: String, val config: String)

/** A play unit (player ad) and how often it has been shown. */
data class PlayUnitItem(val id: String = "", val count: Int = 0)
