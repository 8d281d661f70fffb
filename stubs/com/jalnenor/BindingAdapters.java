// Stands in for kotlin-reflect's lazy value read (ReflectProperties value getValue).
package com.jalnenor;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class BindingAdapters {
    public static Object getValue(Object value, Object property) {
        if (value instanceof Lazy) {
            return ((Lazy) value).getValue();
        }
        return value instanceof Function0 ? ((Function0) value).invoke() : value;
    }
}
