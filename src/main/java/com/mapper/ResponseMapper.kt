/*
 * Chooses what to do with a response by kind. Kinds 3, 4 and every other kind drop unsuccessful
 * results, while kind 5 passes the marketing info straight on.
 */
package com.mapper

import com.adplace.AdPlaceRegistry
import com.c.data.Me
import com.c.data.PlayUnit
import com.c.data.XuSimpleResult
import com.c.marketing.base.AdPlaceInfo
import com.c.marketing.base.AppMarketingInfo
import com.lanberio.UserInfo
import com.marketing.MarketingStore

/** Stores MainActivity's start-up responses: 3 user info, 4 ad places, 5 marketing config (ad places, page links), 6 play units. */
class ResponseMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            3 -> (value as XuSimpleResult<*>).takeIf { it.isSuccess }?.let { UserInfo.setUser(it.data as Me) }
            // Each entry of the list is cast and stored on its own, so the registry gains one ad
            // place per element.
            4 -> (value as XuSimpleResult<*>).takeIf { it.isSuccess }
                ?.let { r -> (r.data as List<*>).forEach { AdPlaceRegistry.put(it as AdPlaceInfo) } }
            // Any kind other than 3, 4 or 5 reaches the else branch, not only 6.
            5 -> MarketingStore.update(value as AppMarketingInfo)
            else -> (value as XuSimpleResult<*>).takeIf { it.isSuccess }?.let { AdPlaceRegistry.playUnit = it.data as PlayUnit }
        }
        // Returns Unit so the mapper fits the (Any?) -> Any? callback type.
        return Unit
    }
}
