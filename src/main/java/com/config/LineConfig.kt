package com.config

import com.app.StaticGroupStore

object LineConfig {
    /** The host serving a static resource group. */
    @JvmStatic
    fun getStaticHost(groupId: String): String? = StaticGroupStore.domainOf(groupId)
}
