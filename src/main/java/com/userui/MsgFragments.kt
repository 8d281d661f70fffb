package com.userui

import com.c.data.XuSimpleNullResult
import com.home.ListPage
import com.message.MsgService
import com.network.ApiClient

/** A tab of MsgActivity: the server's messages of its type (1 system, 2 interactive). */
open class MsgListFragment(private val type: Int) : ListPage() {
    override fun request() = ApiClient.create(MsgService::class.java).list(type)

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleNullResult<*>).data as? List<*>).orEmpty()
}

class SystemMsgFragment : MsgListFragment(1)

class InteractiveMsgFragment : MsgListFragment(2)
