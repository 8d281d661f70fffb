package com.flags

import androidx.lifecycle.MutableLiveData

/** App-wide boolean flags by key; changes posts the key of a set that asked to notify. */
object GlobalFlags {
    private val values = HashMap<String, Boolean>()

    @JvmField val changes = MutableLiveData<String>()

    @JvmStatic
    @Synchronized
    fun get(key: String): Boolean = values[key] == true

    @JvmStatic
    @Synchronized
    fun set(key: String, value: Boolean, notify: Boolean) {
        values[key] = value
        if (notify) changes.postValue(key)
    }
}
