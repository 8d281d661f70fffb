/*
 * Retrofit declarations for listing, posting and deleting comments and the replies under them.
 * Every path starts with the type segment, so one interface serves each kind of content. The two
 * list calls take a next query for paging and return an XuSimplePage. Posts and deletes send
 * form-encoded fields.
 */
package com.video.api

import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.request.ApiRequest
import com.solrenix.film.video.data.CommentDetail
import com.solrenix.film.video.data.CommentItem
import com.solrenix.film.video.data.CommentReply
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The comments of a thread post, an article or a short video: type is the content's path (thread, article, video). */
interface CommentApi {
    /**
     * Returns one page of top-level comments for content id, and next selects which page comes
     * back.
     */
    @GET("{type}/comments.capi")
    fun getComments(
        @Path("type") type: String,
        @Query("id") id: String,
        @Query("next") next: String
    ): ApiRequest<XuSimplePage<CommentItem>>

    /**
     * Sends the comment text as the form fields id and content, and the answer wraps a
     * CommentItem.
     */
    @FormUrlEncoded
    @POST("{type}/comment/post")
    fun postComment(
        @Path("type") type: String,
        @Field("id") id: String,
        @Field("content") content: String
    ): ApiRequest<XuSimpleNullResult<CommentItem>>

    /**
     * Deletes by commentId alone, so the content id is not sent, and the answer wraps a Boolean.
     */
    @FormUrlEncoded
    @POST("{type}/comment/delete")
    fun deleteComment(@Path("type") type: String, @Field("commentId") commentId: String): ApiRequest<XuSimpleNullResult<Boolean>>

    /**
     * Loads one comment's detail by commentId under the same type path.
     */
    @GET("{type}/comment/detail")
    fun getCommentDetail(@Path("type") type: String, @Query("commentId") commentId: String): ApiRequest<XuSimpleResult<CommentDetail>>

    /**
     * Pages through the replies of one comment, with next working the same way as in getComments.
     */
    @GET("{type}/comment/reply/list")
    fun getCommentReplies(
        @Path("type") type: String,
        @Query("commentId") commentId: String,
        @Query("next") next: String
    ): ApiRequest<XuSimplePage<CommentReply>>

    /** replyId names the reply answered, "" the comment itself. */
    @FormUrlEncoded
    @POST("{type}/comment/reply/post")
    fun postCommentReply(
        @Path("type") type: String,
        @Field("commentId") commentId: String,
        @Field("replyId") replyId: String,
        @Field("content") content: String
    ): ApiRequest<XuSimpleNullResult<CommentReply>>

    /**
     * Deletes a single reply by replyId, and the parent comment id is not sent.
     */
    @FormUrlEncoded
    @POST("{type}/comment/reply/delete")
    fun deleteCommentReply(@Path("type") type: String, @Field("replyId") replyId: String): ApiRequest<XuSimpleNullResult<Boolean>>
}
