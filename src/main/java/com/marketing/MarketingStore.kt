package com.marketing

import com.c.marketing.base.AdPlaceInfo
import com.c.marketing.base.AppMarketingInfo
import com.common.ClassInstanceCache
import com.tencent.mmkv.MMKV

/** The marketing (ad place) config, kept as JSON under "appMarketing", and its places by id. */
object MarketingStore {
    @JvmField val mmkvLazy: Lazy<MMKV> = lazy { MMKV.mmkvWithID("marketing") }
    @JvmField val adPlaces: MutableMap<String, AdPlaceInfo> = HashMap()

    @JvmStatic
    fun save(info: AppMarketingInfo) {
        mmkvLazy.value.encode("appMarketing", ClassInstanceCache.adapterFor(AppMarketingInfo::class.java).toJson(info))
        for (place in info.data) adPlaces[place.id] = place
    }
}
