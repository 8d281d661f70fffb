package com.c.marketing.base

/** The marketing config: the ad places the server has for this app, and the official group and redeem pages' links and texts. */
data class AppMarketingInfo(
    val code: Int = 0,
    val msg: String = "",
    val data: List<AdPlaceInfo> = emptyList(),
    val groupLink: String = "",
    val redeemHint: String = "",
    val redeemPage: String = "",
    val statusBarColor: Int = 0,
)

data class AdPlaceInfo(val id: String, val type: Int = 0, val items: List<ItemInfo> = emptyList())
