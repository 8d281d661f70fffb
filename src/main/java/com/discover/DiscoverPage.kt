package com.discover

import com.c.data.XuSimpleResult
import com.home.ListPage
import com.network.ApiClient
import com.solrenix.film.video.data.VodTopicHome
import com.video.api.VodApi

/** 发现: the special topics. */
class DiscoverPage : ListPage() {
    override fun request() = ApiClient.create(VodApi::class.java).getSpecialTopics("")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodTopicHome).topics
}
