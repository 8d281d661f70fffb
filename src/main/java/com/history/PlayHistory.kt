package com.history

import com.tencent.mmkv.MMKV

/** Where each episode was left off, in milliseconds. */
object PlayHistory {
    private val kv by lazy { MMKV.mmkvWithID("play_history") }

    @JvmStatic
    fun positionOf(episodeId: String): Long = kv.decodeString(episodeId)?.toLongOrNull() ?: 0L

    @JvmStatic
    fun save(episodeId: String, position: Long) {
        kv.encode(episodeId, position.toString())
    }
}
