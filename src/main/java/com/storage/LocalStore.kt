package com.storage

import com.common.ClassInstanceCache
import com.dalrolor.AppConfigSupplier
import com.tencent.mmkv.MMKV

/** The app's default key-value store; values other than numbers and strings are kept as JSON. */
class LocalStore private constructor(private val mmkv: MMKV) {
    fun put(value: Any, key: String) {
        when (value) {
            is Int -> mmkv.encode(key, value)
            is String -> mmkv.encode(key, value)
            else -> mmkv.encode(key, ClassInstanceCache.adapterFor(value.javaClass).toJson(value))
        }
    }

    companion object {
        private val store by lazy { LocalStore(AppConfigSupplier(28).invoke() as MMKV) }

        @JvmStatic
        fun getInstance() = store
    }
}
