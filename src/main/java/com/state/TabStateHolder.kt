package com.state

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// A string kept in the activity's intent extras (or the fragment's arguments) under the property's name.
class TabStateHolder(private val default: String = "", private val kind: Int = 0) : ReadWriteProperty<Any, String> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        val value = when (thisRef) {
            is Activity -> thisRef.intent?.getStringExtra(property.name)
            is Fragment -> thisRef.arguments?.getString(property.name)
            else -> null
        }
        return value ?: default
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        when (thisRef) {
            is Activity -> thisRef.intent.putExtra(property.name, value)
            is Fragment -> (thisRef.arguments ?: android.os.Bundle().also { thisRef.arguments = it }).putString(property.name, value)
        }
    }
}
