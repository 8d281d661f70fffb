package com.c.marketing.base

/** The marketing config: the ad places the server has for this app. */
data class AppMarketingInfo(val code: Int = 0, val msg: String = "", val data: List<AdPlaceInfo> = emptyList())

data class AdPlaceInfo(val id: String, val type: Int = 0, val items: List<ItemInfo> = emptyList())
