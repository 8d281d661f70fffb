package com.ixleza

import com.app.api.AppApi
import com.c.data.XuSimpleResult
import com.home.ListPage
import com.network.ApiClient

/** 游戏 ("sb" tab): the app center's games. */
class ContentFragment : ListPage() {
    override fun request() = ApiClient.create(AppApi::class.java).getAppCenter()

    override fun rows(reply: Any): List<Any?> = (reply as XuSimpleResult<*>).data as List<*>
}
