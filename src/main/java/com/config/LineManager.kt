package com.config

import com.c.data.LineItem
import com.common.ClassInstanceCache
import com.tencent.mmkv.MMKV

/** The line (server) in use, kept in the "line" store under "mCurrentLine". */
object LineManager {
    const val KEY_CURRENT_LINE = "mCurrentLine"

    private val store: MMKV by lazy { MMKV.mmkvWithID("line") }
    private val adapter by lazy { ClassInstanceCache.adapterFor(LineItem::class.java) }

    @JvmStatic
    fun getCurrentLine(): LineItem? =
        store.decodeString(KEY_CURRENT_LINE)?.let { runCatching { adapter.fromJson(it) }.getOrNull() }

    @JvmStatic
    fun setCurrentLine(line: LineItem) {
        store.encode(KEY_CURRENT_LINE, adapter.toJson(line))
    }

    /** The API base url: the logic domain of the current line, ending in "/". */
    @JvmStatic
    fun baseUrl(): String {
        val logic = getCurrentLine()?.logic.orEmpty()
        check(logic.isNotBlank()) { "no line selected" }
        return if (logic.endsWith("/")) logic else "$logic/"
    }
}
