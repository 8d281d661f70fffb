package com.api

import com.c.data.XuSimpleNullResult
import com.request.ApiRequest
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FeedbackApi {
    /** items: the picked questions joined with ",". */
    @FormUrlEncoded
    @POST("app/feedback")
    fun submitFeedback(
        @Field("siteId") siteId: String?, @Field("vodId") vodId: String?, @Field("episodeId") episodeId: String?,
        @Field("episodeIndex") episodeIndex: String?, @Field("items") items: String, @Field("content") content: String,
    ): ApiRequest<XuSimpleNullResult<Boolean>>
}
