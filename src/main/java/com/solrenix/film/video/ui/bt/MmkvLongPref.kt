package com.solrenix.film.video.ui.bt

import com.tencent.mmkv.MMKV
import com.torvelia.config.MmkvProvider
import kotlin.reflect.KProperty

/** A Long kept in its owner's MMKV store (the default one) under the property's name; 0 until set. */
class MmkvLongPref {
    private fun store(thisRef: Any) = (thisRef as? MmkvProvider)?.logStore ?: MMKV.defaultMMKV()

    operator fun getValue(thisRef: Any, property: KProperty<*>): Long = store(thisRef).decodeLong(property.name, 0L)

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        store(thisRef).encode(property.name, value)
    }
}
