package com.mine

import androidx.lifecycle.ViewModelProvider
import com.c.data.XuSimpleResult
import com.home.ListPage
import com.network.ApiClient
import com.app.api.AppApi
import com.lanberio.UserInfo

/** 我的: the user (fetched again) and the user entries. */
class MinePage : ListPage() {
    private val state by lazy { ViewModelProvider(this)[MineState::class.java] }

    override fun request() = ApiClient.create(AppApi::class.java).getUserInfo()

    override fun rows(reply: Any): List<Any?> {
        val result = reply as XuSimpleResult<*>
        if (result.isSuccess) UserInfo.setUser(result.data as com.c.data.Me)
        val me = state.user
        return listOf(
            MineEntry(me.nickname.ifEmpty { "游客" }, "ID " + me.id, if (me.isRegIn) "user/info" else "login"),
            MineEntry("消息", "", "user/msg"),
            MineEntry("兑换码", "", "user/redeem"),
            MineEntry("意见反馈", "", "feedback"),
            MineEntry("我的下载", "", "vod/downloads"),
            MineEntry("邀请好友", "", "user/invite"),
            MineEntry("官方群", "", "user/tg"),
            MineEntry("设置", "", "setting"),
        )
    }
}

/** A row of the mine tab: text and the route it opens. */
data class MineEntry(val title: String, val sub: String, val route: String)
