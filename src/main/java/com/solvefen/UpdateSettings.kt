package com.solvefen

import com.properties.StoredProperty
import kotlin.reflect.KProperty

/** What the updater remembers: the hash of an ignored update and the name of the last downloaded file. */
object UpdateSettings {
    @JvmField
    val ignoredHashProperty = StoredProperty("update")

    @JvmField
    val filenameProperty = StoredProperty("update")

    var ignoredHash: String? by ignoredHashProperty
    var filename: String? by filenameProperty

    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf(UpdateSettings::ignoredHash, UpdateSettings::filename)
}
