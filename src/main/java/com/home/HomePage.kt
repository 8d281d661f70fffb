package com.home

import com.c.data.XuSimpleResult
import com.network.ApiClient
import com.solrenix.film.video.data.VodHomeData
import com.video.api.VodApi

/** 首页: the home blocks, each title followed by its vods. */
class HomePage : ListPage() {
    override fun request() = ApiClient.create(VodApi::class.java).getVodHome()

    override fun rows(reply: Any): List<Any?> =
        (reply as XuSimpleResult<*>).data.let { it as VodHomeData }.blocks.flatMap { listOf(it) + it.vods }
}
