package com.solrenix.film.video.ui.bt

import com.storage.KvStores
import kotlin.reflect.KProperty

/** A Long kept in its owner's MMKV store under the property's name; 0 until set. */
class MmkvLongPref {
    operator fun getValue(thisRef: Any, property: KProperty<*>): Long = KvStores.of(thisRef).decodeLong(property.name, 0L)

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        KvStores.of(thisRef).encode(property.name, value)
    }
}
