/*
 * Retrofit endpoints for the user's messages: the unread counts, a list for one type, and marking
 * a type as read. The message data classes have default values, so each can be built with no
 * arguments.
 */
package com.message

import com.c.data.XuSimpleNullResult
import com.request.ApiRequest
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MsgService {
    @GET("user/msgUnread")
    fun unreadCount(): ApiRequest<XuSimpleNullResult<MsgUnread>>

    @GET("user/msgList")
    fun list(@Query("type") type: Int): ApiRequest<XuSimpleNullResult<List<Msg>>>

    /** type 1 system, 2 interactive. */
    @FormUrlEncoded
    @POST("user/msgRead")
    fun readMsg(@Field("type") type: Int): ApiRequest<XuSimpleNullResult<Boolean>>
}

/**
 * The unread counts for each message type.
 */
data class MsgUnread(val system: Int = 0, val interactive: Int = 0)

data class Msg(val id: Int = 0, val type: Int = 1, val title: String = "", val content: String = "", val time: String = "", val isRead: Boolean = false)
