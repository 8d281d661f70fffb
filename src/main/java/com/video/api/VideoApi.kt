/*
 * Declares Retrofit endpoints for videos: channel home lists, detail, group and thread lists, the
 * library, and the share, favor, like, report, unfavor and load-log calls. Share, favor and like
 * send a videoChannelId along with the video id. Query values go into the URL and @Field values
 * into a form-encoded body. The share and load-log calls add the static X-DEVICE: 1 header.
 */
package com.video.api

import com.c.data.XuSimpleNullResult
import com.c.data.XuSimpleResult
import com.request.ApiRequest
import com.solrenix.film.video.data.ThreadVideoDetail
import com.solrenix.film.video.data.VideoCommon
import com.solrenix.film.video.data.VideoDetail
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VideoApi {

    /**
     * videoCount is declared as a String, so the caller turns a count into text before it becomes
     * the query value.
     */
    @GET("video/channelHome")
    fun getChannelHome(
        @Query("channelId") channelId: String,
        @Query("videoId") videoId: String,
        @Query("videoCount") videoCount: String
    ): ApiRequest<XuSimpleResult<List<VideoDetail>>>

    @GET("video/detail")
    fun getVideoDetail(@Query("videoId") videoId: String): ApiRequest<XuSimpleResult<VideoDetail>>

    @GET("video/share")
    @Headers(*arrayOf("X-DEVICE: 1"))
    fun getVideoShare(
        @Query("videoId") videoId: String,
        @Query("videoChannelId") videoChannelId: String
    ): ApiRequest<XuSimpleNullResult<String>>

    @FormUrlEncoded
    @POST("video/favor")
    fun favorVideo(
        @Field("videoId") videoId: String,
        @Field("videoChannelId") videoChannelId: String
    ): ApiRequest<XuSimpleNullResult<Boolean>>

    /**
     * The whole selection travels in one videoIds field that the caller has already joined into a
     * single string.
     */
    @FormUrlEncoded
    @POST("video/batchUnFavor")
    fun unfavorVideos(@Field("videoIds") videoIds: String): ApiRequest<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("video/like")
    fun likeVideo(
        @Field("videoId") videoId: String,
        @Field("videoChannelId") videoChannelId: String
    ): ApiRequest<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("video/report")
    fun reportVideo(
        @Field("videoId") videoId: String,
        @Field("videoChannelId") videoChannelId: String,
        @Field("reason") reason: String,
        @Field("content") content: String
    ): ApiRequest<XuSimpleNullResult<Boolean>>

    @GET("video/loadLog")
    @Headers(*arrayOf("X-DEVICE: 1"))
    fun reportVideoLog(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiRequest<XuSimpleNullResult<Boolean>>

    /** A thread's (group's) videos as clips of the vods they come from. */
    @GET("video/threadVideos")
    fun getThreadVideos(@Query("groupId") groupId: Int): ApiRequest<XuSimpleResult<List<ThreadVideoDetail>>>

    /**
     * groupId is an Int here, as in getThreadVideos, and Retrofit writes it into the URL as
     * decimal text.
     */
    @GET("video/groupList")
    fun getVideoGroupList(
        @Query("groupId") groupId: Int,
        @Query("videoChannelId") videoChannelId: String
    ): ApiRequest<XuSimpleResult<List<VideoDetail>>>

    @GET("video/library")
    fun getVideoLibrary(): ApiRequest<XuSimpleResult<List<VideoCommon>>>

}
