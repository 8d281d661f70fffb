package com.filter

import com.c.data.XuSimpleResult
import com.home.ListPage
import com.network.ApiClient
import com.solrenix.film.video.data.VodList
import com.video.api.VodApi

/** 筛选: the vods of a channel by sort, category, area, language and year (all, newest first). */
class FilterPage : ListPage() {
    override fun request() = ApiClient.create(VodApi::class.java).getChannelVods("", "new", "", "", "", "", "")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodList).items
}
