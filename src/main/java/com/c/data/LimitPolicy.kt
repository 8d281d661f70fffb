package com.c.data

/** The play-limit notice of a VOD: its link ("%vodId%" stands for the film), or none. */
data class LimitPolicy(val linkUrl: String = "")
