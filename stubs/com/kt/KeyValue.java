// Stands in for kotlin's Pair as savedstate's bundleOf receives it.
package com.kt;

public final class KeyValue {
    public final String key;
    public final Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
