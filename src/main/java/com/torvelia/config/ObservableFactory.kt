/*
 * Property delegates that store an Activity's Long or Boolean state as extras on its intent, keyed
 * by the property's name. Each read goes back to the intent and each write replaces the extra.
 */
package com.torvelia.config

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Activity state kept in its intent extras under the property's name. */
object ObservableFactory {
    @JvmStatic
    fun longState(default: Long = 0L): ReadWriteProperty<Activity, Long> = object : ReadWriteProperty<Activity, Long> {
        // A missing extra yields default, and the key is the Kotlin property name, so renaming the
        // property loses stored values.
        override fun getValue(thisRef: Activity, property: KProperty<*>) = thisRef.intent.getLongExtra(property.name, default)
        override fun setValue(thisRef: Activity, property: KProperty<*>, value: Long) {
            thisRef.intent.putExtra(property.name, value)
        }
    }

    @JvmStatic
    fun booleanState(default: Boolean): ReadWriteProperty<Activity, Boolean> = object : ReadWriteProperty<Activity, Boolean> {
        override fun getValue(thisRef: Activity, property: KProperty<*>) = thisRef.intent.getBooleanExtra(property.name, default)
        override fun setValue(thisRef: Activity, property: KProperty<*>, value: Boolean) {
            thisRef.intent.putExtra(property.name, value)
        }
    }
}
