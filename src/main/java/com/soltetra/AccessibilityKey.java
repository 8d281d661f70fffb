/*
 * Pairs a string key with a Function2 combiner and an enabled flag; the one-argument constructor
 * supplies FirstNonNullCombiner as the combiner.
 */
package com.soltetra;

import kotlin.jvm.functions.Function2;

public final class AccessibilityKey {
    public final String key;
    public final Function2 combiner;
    /**
     * Defaults to false; only the three-argument constructor sets it.
     */
    public boolean enabled;


    @Override
    public final String toString() {
        return "AccessibilityKey: " + this.key;
    }

    public AccessibilityKey(String key, Function2 combiner) {
        this.key = key;
        this.combiner = combiner;
    }

    public AccessibilityKey(String key) {
        this(key, FirstNonNullCombiner.INSTANCE);
    }

    public AccessibilityKey(String key, boolean enabled, Function2 combiner) {
        this(key, combiner);
        this.enabled = enabled;
    }
}
