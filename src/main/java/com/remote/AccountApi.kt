package com.remote

import com.c.data.Me
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimpleResult
import com.request.ApiRequest
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AccountApi {

    /**
     * Creates a guest account on the server; the returned user carries its token.
     */
    @POST("user/guestLogin")
    fun guestLogin(): ApiRequest<XuSimpleResult<Me>>

    /** Sends a code to target; type is "phone" or "email". */
    @FormUrlEncoded
    @POST("user/sendCode")
    fun sendCode(@Field("type") type: String, @Field("target") target: String): ApiRequest<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("user/register")
    fun register(
        @Field("phone") phone: String, @Field("password") password: String, @Field("code") code: String,
    ): ApiRequest<XuSimpleNullResult<Me>>

    /** account is the account name, phone or email. */
    @FormUrlEncoded
    @POST("user/login")
    fun login(@Field("account") account: String, @Field("password") password: String): ApiRequest<XuSimpleNullResult<Me>>

    @FormUrlEncoded
    @POST("user/codeLogin")
    fun codeLogin(
        @Field("type") type: String, @Field("target") target: String, @Field("code") code: String,
    ): ApiRequest<XuSimpleNullResult<Me>>

    @FormUrlEncoded
    @POST("user/modPwd")
    fun modPwd(@Field("oldPwd") oldPwd: String, @Field("newPwd") newPwd: String): ApiRequest<XuSimpleNullResult<Boolean>>

    /** Binds the phone or email (type) the code was sent to; answers the updated user. */
    @FormUrlEncoded
    @POST("user/bind")
    fun bind(
        @Field("type") type: String, @Field("target") target: String, @Field("code") code: String,
    ): ApiRequest<XuSimpleNullResult<Me>>

    @FormUrlEncoded
    @POST("user/resetPwd")
    fun resetPwd(
        @Field("type") type: String, @Field("target") target: String, @Field("code") code: String,
        @Field("password") password: String,
    ): ApiRequest<XuSimpleNullResult<Boolean>>

}
