package com.solrenix.film.video.data

import com.c.data.StaticImage

/** A video of a thread: a clip of a VOD (startSecond, durationSecond) with a link to its detail page. */
data class ThreadVideoDetail(
    val id: String = "",
    val title: String = "",
    val summary: String = "",
    val coverStatic: StaticImage = StaticImage(),
    val vodDetailUrl: String = "",
    val buttonName: String = "",
    val startSecond: Long = 0,
    val durationSecond: Long = 0,
)
