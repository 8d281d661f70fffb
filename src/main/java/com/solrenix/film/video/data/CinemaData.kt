package com.solrenix.film.video.data

data class CinemaCommon(val id: String = "", val title: String = "", val cover: String = "", val online: Int = 0)

data class CinemasList(val items: List<CinemaCommon> = emptyList(), val next: String = "")

data class CinemaDetail(
    val id: String = "",
    val title: String = "",
    val cover: String = "",
    val vod: VodCommon? = null,
    val isFavor: Boolean = false,
    val playUrls: List<CinemaPlayUrlItem> = emptyList(),
)

/** A play source (line) of a cinema: the row of the source picker. */
data class CinemaPlayUrlItem(val id: String = "", val name: String = "", val url: String = "", val selected: Boolean = false)

data class CinemaOnline(val online: Int = 0)
