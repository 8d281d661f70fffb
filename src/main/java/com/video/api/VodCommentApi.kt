/*
 * Declares the Retrofit endpoints for vod comments and their replies: a paged comment list,
 * posting, liking and deleting comments and replies, one comment's detail and a paged reply list.
 * Comment actions are keyed by commentId and reply actions by replyId, while posting a reply sends
 * both. Reads use query parameters, and writes go as form-encoded bodies.
 */
package com.video.api

import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.request.ApiRequest
import com.solrenix.film.video.data.VodCommentDetail
import com.solrenix.film.video.data.VodCommentItem
import com.solrenix.film.video.data.VodCommentList
import com.solrenix.film.video.data.VodCommentReply
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface VodCommentApi {

    /**
     * vodId, next and cinemaId are all non-null, so all three query values are sent on every call.
     */
    @GET("vod/comments.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getComments(
        @Query("vodId") vodId: String,
        @Query("next") next: String,
        @Query("cinemaId") cinemaId: String
    ): ApiRequest<XuSimpleResult<VodCommentList>>

    /**
     * seek is an Int written into the form body as decimal text. The server answers with the
     * created VodCommentItem.
     */
    @FormUrlEncoded
    @POST("vod/comment/post")
    fun postComment(
        @Field("vodId") vodId: String,
        @Field("content") content: String,
        @Field("seek") seek: Int
    ): ApiRequest<XuSimpleNullResult<VodCommentItem>>

    @FormUrlEncoded
    @POST("vod/comment/like")
    fun likeComment(@Field("commentId") commentId: String): ApiRequest<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("vod/comment/delete")
    fun deleteComment(@Field("commentId") commentId: String): ApiRequest<XuSimpleNullResult<Boolean>>

    /**
     * Sends the parent commentId together with a replyId and the text. The response carries the
     * created VodCommentReply.
     */
    @FormUrlEncoded
    @POST("vod/comment/reply/post")
    fun postCommentReply(
        @Field("commentId") commentId: String,
        @Field("replyId") replyId: String,
        @Field("content") content: String,
        @Field("seek") seek: Int
    ): ApiRequest<XuSimpleNullResult<VodCommentReply>>

    @FormUrlEncoded
    @POST("vod/comment/reply/like")
    fun likeCommentReply(@Field("replyId") replyId: String): ApiRequest<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("vod/comment/reply/delete")
    fun deleteCommentReply(@Field("replyId") replyId: String): ApiRequest<XuSimpleNullResult<Boolean>>

    /**
     * Takes a replyId along with the commentId, and both are always sent as query values.
     */
    @GET("vod/comment/detail")
    fun getCommentDetail(
        @Query("commentId") commentId: String,
        @Query("replyId") replyId: String
    ): ApiRequest<XuSimpleResult<VodCommentDetail>>

    /**
     * Unlike getComments, which returns a VodCommentList, replies come back as
     * XuSimplePage<VodCommentReply>, paged by the next value the caller supplies.
     */
    @GET("vod/comment/reply/list")
    fun getCommentReplies(
        @Query("commentId") commentId: String,
        @Query("next") next: String
    ): ApiRequest<XuSimplePage<VodCommentReply>>

}
