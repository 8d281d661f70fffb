/*
 * Reads delegated properties from one static map shared by all instances and keyed by property
 * name; each instance supplies its own fallback value.
 */
package com.lanberio;

import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class MapPropertyDelegate {
    public static final HashMap values = new HashMap();
    public final Object defaultValue;

    public MapPropertyDelegate(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public final Object getValue(Object thisRef, KProperty property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        Object o = values.get(property.getName());
        // An absent name and a name mapped to null both give defaultValue.
        return o == null ? defaultValue : o;
    }
}
