package com.discover

import com.c.data.TagItem
import com.c.data.XuSimpleResult
import com.request.ApiRequest
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/** The tag groups of the discover sub-pages ("rank", "later", "tag"). */
interface DiscoverApi {
    @GET("vod/discover/tags.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getTagGroups(@Query("type") type: String): ApiRequest<XuSimpleResult<List<TagItem>>>
}
