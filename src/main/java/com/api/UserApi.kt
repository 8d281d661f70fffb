package com.api

import com.c.data.XuSimpleResult
import com.request.ApiRequest
import com.solrenix.film.sb.data.BaseMe
import retrofit2.http.GET
import retrofit2.http.Query

interface UserApi {

    @GET("user/me")
    fun getMe(@Query("userId") userId: String): ApiRequest<XuSimpleResult<BaseMe>>

}
