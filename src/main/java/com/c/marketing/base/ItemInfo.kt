package com.c.marketing.base

/** An ad (marketing) item of an ad place: its creative image and where a click leads. */
data class ItemInfo(
    val id: String = "",
    val title: String = "",
    val image: String = "",
    val url: String = "",
    val statsClickId: String = "",
)
