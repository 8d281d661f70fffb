package com.message

import com.c.data.XuSimpleNullResult
import com.request.ApiRequest
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface MsgService {
    @GET("user/msgUnread")
    fun unreadCount(): ApiRequest<XuSimpleNullResult<MsgUnread>>

    /** type 1 system, 2 interactive. */
    @FormUrlEncoded
    @POST("user/msgRead")
    fun readMsg(@Field("type") type: Int): ApiRequest<XuSimpleNullResult<Boolean>>
}

data class MsgUnread(val system: Int = 0, val interactive: Int = 0)
