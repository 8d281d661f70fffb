/*
 * Declares Retrofit endpoints for cinemas: the paged home list, the library, detail and online
 * info, favoriting and batch unfavoriting, and a load log sent as query parameters. Most calls
 * return an ApiRequest. getCinemaOnline and getCinemaDetail are suspend functions that return the
 * parsed result and must be called from a coroutine, and Retrofit throws on a non-2xx response.
 */
package com.video.api

import com.c.data.XuSimpleNullResult
import com.c.data.XuSimpleResult
import com.request.ApiRequest
import com.solrenix.film.video.data.CinemaCommon
import com.solrenix.film.video.data.CinemaDetail
import com.solrenix.film.video.data.CinemaOnline
import com.solrenix.film.video.data.CinemasList
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CinemaApi {

    /**
     * All ids travel in the single cinemaIds form field, so the caller joins them into one string
     * first.
     */
    @FormUrlEncoded
    @POST("cinema/batchUnFavor")
    fun unfavorCinemas(@Field("cinemaIds") cinemaIds: String): ApiRequest<XuSimpleNullResult<Boolean>>

    @GET("cinema/loadLog")
    @Headers(*arrayOf("X-DEVICE: 1"))
    fun reportCinemaLog(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiRequest<XuSimpleNullResult<Boolean>>

    @GET("cinema/home")
    fun getCinemaHome(@Query("next") lastId: String): ApiRequest<XuSimpleResult<CinemasList>>

    @GET("cinema/library")
    fun getCinemaLibrary(): ApiRequest<XuSimpleResult<List<CinemaCommon>>>

    @FormUrlEncoded
    @POST("cinema/online")
    suspend fun getCinemaOnline(@Field("cinemaId") cinemaId: String): XuSimpleResult<CinemaOnline>

    @FormUrlEncoded
    @POST("cinema/favor")
    fun favorCinema(@Field("cinemaId") cinemaId: String): ApiRequest<XuSimpleNullResult<Boolean>>

    @GET("cinema/detail")
    suspend fun getCinemaDetail(@Query("cinemaId") cinemaId: String): XuSimpleResult<CinemaDetail>

}
