package com.discover

import com.c.data.Tab
import com.c.data.TagItem
import com.c.data.XuSimpleResult
import com.request.ApiRequest
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/** The tabs of the pagers ("home", "channel", "discover") and the tag groups of their sub-pages ("rank", "later", "tag", "sub"). */
interface DiscoverApi {
    @GET("vod/tabs.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getTabs(@Query("type") type: String): ApiRequest<XuSimpleResult<List<Tab>>>

    @GET("vod/discover/tags.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getTagGroups(@Query("type") type: String): ApiRequest<XuSimpleResult<List<TagItem>>>
}
