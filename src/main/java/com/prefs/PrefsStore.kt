/*
 * One MMKV instance is opened per id, and numbers are stored as strings. A missing or unparsable
 * value returns the caller's default; for example, "abc" read as an Int gives the default.
 */
package com.prefs

import com.tencent.mmkv.MMKV

/** A named key-value store (MMKV) for numeric settings. */
class PrefsStore(id: String) {
    private val kv = MMKV.mmkvWithID(id)

    fun getFloat(key: String, default: Float) = kv.decodeString(key)?.toFloatOrNull() ?: default

    fun putFloat(key: String, value: Float) = kv.encode(key, value.toString())

    fun getInt(key: String, default: Int) = kv.decodeString(key)?.toIntOrNull() ?: default

    fun putInt(key: String, value: Int) = kv.encode(key, value.toString())
}
