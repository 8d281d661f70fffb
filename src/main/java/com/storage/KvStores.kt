package com.storage

import com.tencent.mmkv.MMKV
import com.torvelia.config.MmkvProvider

/** The MMKV store a delegated pref lives in: the owner's own store, or the default one. */
object KvStores {
    @JvmStatic
    fun of(thisRef: Any): MMKV = (thisRef as? MmkvProvider)?.logStore ?: MMKV.defaultMMKV()
}
