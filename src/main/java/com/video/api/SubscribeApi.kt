/*
 * Declares Retrofit endpoints for subscribing to a vod and for loading the subscription list and
 * subscription messages. subscribeVod sends the vod id and its channel id as form fields and
 * returns an ApiRequest carrying a SubscribeState. The two loaders are suspend functions and must
 * run inside a coroutine.
 */
package com.video.api

import com.c.data.XuSimpleNullResult
import com.request.ApiRequest
import com.solrenix.film.video.data.HomeSubscribe
import com.solrenix.film.video.data.SubscribeList
import com.solrenix.film.video.data.SubscribeState
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface SubscribeApi {

    @FormUrlEncoded
    @POST("vod/subscribe")
    fun subscribeVod(
        @Field("vodId") vodId: String,
        @Field("vodChannelId") vodChannelId: String
    ): ApiRequest<XuSimpleNullResult<SubscribeState>>

    @GET("message/list/subscribe")
    suspend fun getSubscribeMessages(): XuSimpleNullResult<HomeSubscribe>

    @GET("vod/subscriptions")
    suspend fun getSubscriptions(): XuSimpleNullResult<SubscribeList>

}
