/*
 * Stores the TXT domain list as JSON in the "line" MMKV store. Reading falls back to an empty
 * DomainTxtList when the key is missing, when its JSON fails to parse, or when it parses to null,
 * so the getter never returns null.
 */
package com.config

import com.c.data.DomainTxtItem
import com.common.ClassInstanceCache
import com.tencent.mmkv.MMKV

/** Line settings from the init config: the TXT domains, kept under "mTxtDomains". */
object AppSettings {
    private val store: MMKV by lazy { MMKV.mmkvWithID("line") }
    private val adapter by lazy { ClassInstanceCache.adapterFor(DomainTxtList::class.java) }

    var domainTxtList: DomainTxtList
        get() = store.decodeString("mTxtDomains")?.let { runCatching { adapter.fromJson(it) }.getOrNull() } ?: DomainTxtList()
        set(value) {
            store.encode("mTxtDomains", adapter.toJson(value))
        }

    data class DomainTxtList(val list: List<DomainTxtItem> = emptyList())
}
