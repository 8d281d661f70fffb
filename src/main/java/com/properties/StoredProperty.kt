package com.properties

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A String? property kept in an MMKV store under the property's name. */
class StoredProperty(private val storeId: String) : ReadWriteProperty<Any?, String?> {
    private val store by lazy { MMKV.mmkvWithID(storeId) }

    override fun getValue(thisRef: Any?, property: KProperty<*>): String? = store.decodeString(property.name)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        store.encode(property.name, value)
    }
}
