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
        com.zCp.G16.mle(thisRef, "thisRef");
        com.zCp.G16.mle(property, "property");
        Object o = values.get(property.getName());
        return o == null ? defaultValue : o;
    }
}
