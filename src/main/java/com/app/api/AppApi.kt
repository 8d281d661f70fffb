/*
 * Declares the Retrofit endpoints for app-level calls: startup config, download and accelerate
 * info, the app center, user info and teen mode, game tips and rewards, TV QR login and TV play,
 * and usage logs. Each method only describes a request. Retrofit builds it from the annotations,
 * putting @Query values in the URL, @Field values in a form-encoded body and the DownloadLogs
 * object in the request body. Every .capi path here carries the static X-CDN: 1 header, and the
 * stats, TV-play and log reports carry X-DEVICE: 1.
 */
package com.app.api

import com.c.data.AppAccelerate
import com.c.data.AppCenter
import com.c.data.AppDownload
import com.c.data.DownloadLogs
import com.c.data.GameTip
import com.c.data.InitData
import com.c.data.Me
import com.c.data.PlayUnit
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimpleResult
import com.request.ApiRequest
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AppApi {

    @POST("user/accelerate")
    fun enableAccelerate(): ApiRequest<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("app/tvQrLogin")
    fun loginTvQr(@Field("qrData") qrData: String): ApiRequest<XuSimpleNullResult<Boolean>>

    @GET("app/statsClickLog")
    @Headers(*arrayOf("X-DEVICE: 1"))
    fun reportStatsClick(@Query("statsClickId") id: String): ApiRequest<XuSimpleResult<Boolean>>

    /**
     * Unlike the other methods, init returns InitData without a result wrapper, so its caller
     * reads the body's fields directly.
     */
    @GET("v5/config/appInit.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun init(): ApiRequest<InitData>

    @GET("app/download")
    fun getAppDownload(
        @Query("appChannel") appChannel: String,
        @Query("appOs") appOs: String,
        @Query("package") packageName: String,
        @Query("version") appVersion: String
    ): ApiRequest<XuSimpleResult<AppDownload>>

    @GET("v2/app/accelerate.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getAccelerateInfo(): ApiRequest<XuSimpleResult<AppAccelerate>>

    @GET("app/center.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getAppCenter(): ApiRequest<XuSimpleResult<List<AppCenter>>>

    @GET("app/tvConnectPlay")
    @Headers(*arrayOf("X-DEVICE: 1"))
    fun connectTvPlay(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiRequest<XuSimpleNullResult<Boolean>>

    @GET("app/playOnlineLog")
    @Headers(*arrayOf("X-DEVICE: 1"))
    fun reportPlayOnlineLog(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiRequest<XuSimpleNullResult<Boolean>>

    /**
     * The DownloadLogs object is serialized as the whole request body, so the Retrofit instance
     * needs a converter that can write it.
     */
    @Headers(*arrayOf("X-DEVICE: 1"))
    @POST("vod/downloadLog")
    fun reportDownloadLogs(@Body params: DownloadLogs): ApiRequest<XuSimpleNullResult<Boolean>>

    @GET("user/info")
    fun getUserInfo(): ApiRequest<XuSimpleResult<Me>>

    @GET("game/reward")
    fun claimGameReward(@Query("taskType") taskType: String): ApiRequest<XuSimpleNullResult<Boolean>>

    @GET("game/tip")
    fun getGameTip(): ApiRequest<XuSimpleResult<GameTip>>

    @FormUrlEncoded
    @POST("user/teenMode")
    fun setTeenMode(@Field("status") status: Int): ApiRequest<XuSimpleNullResult<Me>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not under any path
     * segment the base URL carries.
     */
    @GET("/vod/playUnits.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getPlayUnits(): ApiRequest<XuSimpleResult<PlayUnit>>

}
