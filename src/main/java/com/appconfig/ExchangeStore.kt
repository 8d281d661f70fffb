package com.appconfig

// The exchange page's link from the remote config; empty until it is set.
object ExchangeStore {
    @JvmField var link = ""

    @JvmStatic
    fun getLink() = link
}
