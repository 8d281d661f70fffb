package com.marketing

import com.adplace.AdPlaceRegistry
import com.c.marketing.base.AppMarketingInfo
import com.common.ClassInstanceCache
import com.lanberio.TelemetryConfig
import com.tencent.mmkv.MMKV

/** The marketing config, kept as JSON under "appMarketing"; its places go to AdPlaceRegistry, its page links to TelemetryConfig. */
object MarketingStore {
    @JvmField val mmkvLazy: Lazy<MMKV> = lazy { MMKV.mmkvWithID("marketing") }

    @JvmStatic
    fun save(info: AppMarketingInfo) {
        mmkvLazy.value.encode("appMarketing", ClassInstanceCache.adapterFor(AppMarketingInfo::class.java).toJson(info))
        update(info)
    }

    /** Takes up a config (fetched, or restored at start): its ad places and its pages' links. */
    @JvmStatic
    fun update(info: AppMarketingInfo) {
        info.data.forEach(AdPlaceRegistry::put)
        TelemetryConfig.update(info)
    }
}
