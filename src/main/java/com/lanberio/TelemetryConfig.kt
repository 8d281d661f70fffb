package com.lanberio

import android.graphics.Color

// Remote-config values of the redeem and official-group pages; empty until the config sets them.
object TelemetryConfig {
    @JvmField var redeemHint = ""
    @JvmField var statusBarColor = Color.TRANSPARENT
    @JvmField var redeemPage = ""
    @JvmField var groupLink = ""

    @JvmStatic
    fun pageKey() = redeemPage

    @JvmStatic
    fun trackingName() = groupLink
}
