package com.api

import com.c.data.Me
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimpleResult
import com.request.ApiRequest
import com.solrenix.film.sb.data.BaseMe
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {

    /**
     * The same endpoint as AppApi.getUserInfo, decoded as XuSimpleNullResult for the start-up
     * step that runs it blocking.
     */
    @GET("user/info")
    fun getUserInfo(): ApiRequest<XuSimpleNullResult<Me>>

    @GET("user/me")
    fun getMe(@Query("userId") userId: String): ApiRequest<XuSimpleResult<BaseMe>>

    @FormUrlEncoded
    @POST("user/nickname")
    fun setNickname(@Field("nickname") nickname: String): ApiRequest<XuSimpleNullResult<Me>>

    @FormUrlEncoded
    @POST("user/account")
    fun setAccount(@Field("account") account: String): ApiRequest<XuSimpleNullResult<Me>>

    /** The image is the body; the answer's user carries the avatar's url. */
    @POST("user/avatar")
    fun setAvatar(@Body image: RequestBody): ApiRequest<XuSimpleNullResult<Me>>

    @FormUrlEncoded
    @POST("user/redeem")
    fun redeem(@Field("code") code: String): ApiRequest<XuSimpleNullResult<Boolean>>

}
