/*
 * Keeps downloaded episodes as one JSON array under "items". Each write reads the whole list,
 * changes it and writes it back.
 */
package com.offline

import android.content.Context
import com.c.data.VodDownloadItem
import com.common.ClassInstanceCache
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.tencent.mmkv.MMKV

/** The downloaded episodes, kept as one JSON list in MMKV. */
object DownloadStore {
    private val kv by lazy { MMKV.mmkvWithID("downloads") }
    private val adapter: JsonAdapter<List<VodDownloadItem>> by lazy {
        ClassInstanceCache.adapter(Types.newParameterizedType(List::class.java, VodDownloadItem::class.java))
    }

    fun all(): List<VodDownloadItem> = kv.decodeString("items")?.let { adapter.fromJson(it) } ?: emptyList()

    /** Adds the episode, replacing a stored one with the same episodeId. */
    @Synchronized
    fun save(item: VodDownloadItem) {
        // The old entry with the same episodeId is filtered out before the new one is appended, so
        // a saved-again episode moves to the end of the list.
        kv.encode("items", adapter.toJson(all().filterNot { it.episodeId == item.episodeId } + item))
    }

    /**
     * Synchronized like save, so two read-modify-write passes cannot interleave and lose one
     * another's change.
     */
    @Synchronized
    fun remove(episodeId: String) {
        kv.encode("items", adapter.toJson(all().filterNot { it.episodeId == episodeId }))
    }

    /**
     * Matches on the item's id rather than episodeId, so it returns every stored episode of one
     * video in stored order.
     */
    @JvmStatic
    fun queryByVodId(context: Context, vodId: String): List<VodDownloadItem> = all().filter { it.id == vodId }
}
