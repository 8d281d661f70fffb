package com.thread

import com.c.data.XuSimpleResult
import com.home.ListPage
import com.network.ApiClient
import com.request.RequestLauncher
import com.video.api.VideoApi

/** 社区: the videos of the first group the server's short-video feed has (a thread of videos). */
class ThreadPage : ListPage() {
    private val api get() = ApiClient.create(VideoApi::class.java)
    private var groupId = 0

    override fun request() = api.getVideoGroupList(groupId, "")

    override fun rows(reply: Any): List<Any?> = (reply as XuSimpleResult<*>).data as List<*>

    /** The group is looked up in the feed first. */
    override fun loadData(refresh: Boolean) {
        if (groupId > 0) return super.loadData(refresh)
        val task = RequestLauncher.launch(api.getChannelHome("", "", "10"), this) { feed ->
            groupId = feed.data.firstOrNull { it.groupId > 0 }?.groupId ?: 0
            super.loadData(refresh)
        }
        task.onError = { super.loadData(refresh) }
    }
}
