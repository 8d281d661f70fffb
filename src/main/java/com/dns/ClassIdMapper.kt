package com.dns

import com.tencent.mmkv.MMKV
import okhttp3.Dns

/** The DoH choice: the chosen provider id (stored under "mDohId") and the resolver the clients use. */
object ClassIdMapper {
    private val store: MMKV by lazy { MMKV.mmkvWithID("line") }

    /** A custom (DoH) resolver for the API clients; null keeps the system DNS. */
    @JvmField
    var customDns: Dns? = null

    @JvmStatic
    fun getDohId(): String = store.decodeString("mDohId", "")!!

    @JvmStatic
    fun setDohId(id: String) {
        store.encode("mDohId", id)
    }
}
