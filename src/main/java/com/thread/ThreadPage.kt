package com.thread

import com.c.data.XuSimpleResult
import com.home.ListPage
import com.network.ApiClient
import com.video.api.VideoApi

/** 社区: the first short-video group (a thread of videos). */
class ThreadPage : ListPage() {
    override fun request() = ApiClient.create(VideoApi::class.java).getVideoGroupList(0, "")

    override fun rows(reply: Any): List<Any?> = (reply as XuSimpleResult<*>).data as List<*>
}
