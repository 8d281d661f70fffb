package com.video

import com.c.data.XuSimpleResult
import com.home.ListPage
import com.network.ApiClient
import com.video.api.VideoApi

/** 短视频: the short videos of the home channel. */
class VideoPage : ListPage() {
    override fun request() = ApiClient.create(VideoApi::class.java).getChannelHome("", "", "20")

    override fun rows(reply: Any): List<Any?> = (reply as XuSimpleResult<*>).data as List<*>
}
