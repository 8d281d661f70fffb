/*
 * The Retrofit declaration of the marketing-config request: a GET to app/marketing.capi that
 * carries the header X-CDN: 1.
 */
package com.api

import com.c.marketing.base.AppMarketingInfo
import com.request.ApiRequest
import retrofit2.http.GET
import retrofit2.http.Headers

interface ConfigApi {

    @GET("app/marketing.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun fetchConfig(): ApiRequest<AppMarketingInfo>

}
