// Stands in for kotlin.Result's boxing helpers (constructor-impl, box-impl, unbox-impl).
package com.kt;

public final class Outcome {
    private final Object value;

    private Outcome(Object value) {
        this.value = value;
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static Outcome box_impl(Object value) {
        return new Outcome(value);
    }

    public Object unbox_impl() {
        return value;
    }
}
