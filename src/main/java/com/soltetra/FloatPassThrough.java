/*
 * Function2 over Float values that returns its first argument, possibly null, and ignores the
 * second.
 */
package com.soltetra;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FloatPassThrough extends Lambda implements Function2 {
    public static final FloatPassThrough INSTANCE = new FloatPassThrough();

    public FloatPassThrough() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The second argument is unboxed through Number, so any numeric type is accepted but a
        // null throws.
        return invoke((Float) o, ((Number) o1).floatValue());
    }

    @Nullable
    public final Float invoke(@Nullable Float parentValue, float childValue) {
        return parentValue;
    }

}
