/*
 * Plain holders: a subscribe flag, a vod list, and a home count with vods.
 */
package com.solrenix.film.video.data

data class SubscribeState(val isSubscribe: Boolean = false)

data class SubscribeList(val items: List<VodCommon> = emptyList())

data class HomeSubscribe(val count: Int = 0, val items: List<VodCommon> = emptyList())
