/*
 * Retrofit endpoint that fetches the game profile for a game token through GET game/user.
 */
package com.gameapi

import com.c.data.XuSimpleResult
import com.request.ApiRequest
import com.solrenix.film.sb.data.GameMe
import retrofit2.http.GET
import retrofit2.http.Query

interface GameApi {

    @GET("game/user")
    fun fetchGame(@Query("gameToken") gameToken: String): ApiRequest<XuSimpleResult<GameMe>>

}
