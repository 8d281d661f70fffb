package com.lanberio

import android.graphics.Color
import com.c.marketing.base.AppMarketingInfo

// Remote-config values of the redeem and official-group pages; empty until the marketing config sets them.
object TelemetryConfig {
    @JvmField var redeemHint = ""
    @JvmField var statusBarColor = Color.TRANSPARENT
    @JvmField var redeemPage = ""
    @JvmField var groupLink = ""

    @JvmStatic
    fun update(info: AppMarketingInfo) {
        redeemHint = info.redeemHint
        statusBarColor = info.statusBarColor
        redeemPage = info.redeemPage
        groupLink = info.groupLink
    }

    @JvmStatic
    fun pageKey() = redeemPage

    @JvmStatic
    fun trackingName() = groupLink
}
