package com.remote

import com.c.data.Me
import com.c.data.XuSimpleResult
import com.request.ApiRequest
import retrofit2.http.POST

interface AccountApi {

    /**
     * Creates a guest account on the server; the returned user carries its token.
     */
    @POST("user/guestLogin")
    fun guestLogin(): ApiRequest<XuSimpleResult<Me>>

}
