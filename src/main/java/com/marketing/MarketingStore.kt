package com.marketing

import com.adplace.AdPlaceRegistry
import com.c.marketing.base.AppMarketingInfo
import com.common.ClassInstanceCache
import com.tencent.mmkv.MMKV

/** The marketing (ad place) config, kept as JSON under "appMarketing"; its places go to AdPlaceRegistry. */
object MarketingStore {
    @JvmField val mmkvLazy: Lazy<MMKV> = lazy { MMKV.mmkvWithID("marketing") }

    @JvmStatic
    fun save(info: AppMarketingInfo) {
        mmkvLazy.value.encode("appMarketing", ClassInstanceCache.adapterFor(AppMarketingInfo::class.java).toJson(info))
        info.data.forEach(AdPlaceRegistry::put)
    }
}
