/*
 * Retrofit service for the app's ad places and marketing config; both GET calls send the X-CDN: 1
 * header.
 */
package com.remote

import com.c.data.XuSimpleResult
import com.c.marketing.base.AdPlaceInfo
import com.c.marketing.base.AppMarketingInfo
import com.request.ApiRequest
import retrofit2.http.GET
import retrofit2.http.Headers

interface MarketingApi {

    @GET("app/adPlaces.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getAdPlaces(): ApiRequest<XuSimpleResult<List<AdPlaceInfo>>>

    /**
     * Unlike getAdPlaces, this reply is parsed straight into AppMarketingInfo, with no
     * XuSimpleResult wrapper.
     */
    @GET("app/marketing.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getConfig(): ApiRequest<AppMarketingInfo>

}
