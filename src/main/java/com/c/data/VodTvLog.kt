package com.c.data

/** What the TV cast request reports: its property names are the query keys of app/tvConnectPlay. */
data class VodTvLog(
    val vodId: String,
    val vodDur: Long,
    val vodTime: Long,
    val percent: Long,
    val vodCls: String,
    val vodName: String,
    val episodeIndex: Int,
    val vodYear: String,
    val vodArea: String,
    val url: String,
)
