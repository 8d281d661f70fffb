/*
 * Retrofit declaration of the GET call that loads one article's detail by its id query.
 */
package com.video.api

import com.c.data.XuSimpleResult
import com.request.ApiRequest
import com.solrenix.film.video.data.ArticleDetail
import retrofit2.http.GET
import retrofit2.http.Query

interface ArticleApi {
    @GET("article/detail")
    fun getArticleDetail(@Query("id") id: String): ApiRequest<XuSimpleResult<ArticleDetail>>
}
