package com.app

import com.c.data.StaticGroup
import com.c.data.StaticGroupItem
import com.common.ClassInstanceCache
import com.tencent.mmkv.MMKV

/** The static resource groups of the init config (under "mStaticGroups"); a group's host is the line picked for it, else its first. */
object StaticGroupStore {
    private val store: MMKV by lazy { MMKV.mmkvWithID("line") }
    private val adapter by lazy { ClassInstanceCache.adapterFor(StaticGroupList::class.java) }

    @JvmStatic
    fun saveGroups(groups: List<StaticGroup>) {
        store.encode("mStaticGroups", adapter.toJson(StaticGroupList(groups)))
    }

    @JvmStatic
    fun getStaticGroups(): StaticGroupList =
        store.decodeString("mStaticGroups")?.let { runCatching { adapter.fromJson(it) }.getOrNull() } ?: StaticGroupList()

    @JvmStatic
    fun load(): StaticGroupList = getStaticGroups()

    @JvmStatic
    fun getStaticGroupItems(): StaticGroupItemList = StaticGroupItemList(
        getStaticGroups().list.mapNotNull { group ->
            val chosen = store.decodeString("mStaticHost_" + group.id)
            (group.url?.firstOrNull { it.domain == chosen } ?: group.url?.firstOrNull())?.copy(groupId = group.id)
        }
    )

    /** Makes domain the host of the group (the line check screen's pick). */
    @JvmStatic
    fun selectDomain(groupId: String, domain: String) {
        store.encode("mStaticHost_$groupId", domain)
    }

    @JvmStatic
    fun domainOf(groupId: String): String? = getStaticGroupItems().list.firstOrNull { it.groupId == groupId }?.domain

    data class StaticGroupList(val list: List<StaticGroup> = emptyList())

    data class StaticGroupItemList(val list: List<StaticGroupItem> = emptyList())
}
