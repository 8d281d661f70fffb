/*
 * Function2 over Boolean values that returns its first argument unchanged and ignores the second,
 * shared through INSTANCE.
 */
package com.soltetra;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BooleanPassThrough extends Lambda implements Function2 {
    public static final BooleanPassThrough INSTANCE = new BooleanPassThrough();

    public BooleanPassThrough() {
        super(2);
    }

    @Nullable
    public final Boolean invoke(@Nullable Boolean parentValue, boolean childBool) {

        return parentValue;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The second argument is unboxed, so a null there throws even though its value is never
        // used.
        return invoke((Boolean) o, ((Boolean) o1).booleanValue());
    }
}
