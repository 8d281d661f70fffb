package com.app

import com.c.data.LineItem
import com.common.ClassInstanceCache
import com.tencent.mmkv.MMKV

/** The lines the server offered (init config), kept in the "line" store under "mLines". */
object LineStore {
    private val store: MMKV by lazy { MMKV.mmkvWithID("line") }
    private val adapter by lazy { ClassInstanceCache.adapterFor(LineList::class.java) }

    var lineList: LineList
        get() = store.decodeString("mLines")?.let { runCatching { adapter.fromJson(it) }.getOrNull() } ?: LineList()
        set(value) {
            store.encode("mLines", adapter.toJson(value))
        }

    data class LineList(val list: List<LineItem> = emptyList())
}
