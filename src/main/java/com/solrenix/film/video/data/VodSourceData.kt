package com.solrenix.film.video.data

/** A play source (site) of a film; [episodeVodId] keys its episode list. */
data class VodPlaySourcesItem(
    val siteId: String = "",
    val name: String = "",
    val needLogin: Int = 0,
    val episodeVodId: String = "",
    val selected: Boolean = false,
    val regionLimit: Boolean = false,
)

/** A playback speed choice. */
data class VodSpeed(val speed: Float = 1f, val name: String = "")
