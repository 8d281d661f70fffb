/*
 * Function2 that returns its first argument unless it is null, and then the second; for example
 * (null, 5) gives 5 while (3, 5) gives 3.
 */
package com.soltetra;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FirstNonNullCombiner extends Lambda implements Function2 {
    public static final FirstNonNullCombiner INSTANCE = new FirstNonNullCombiner();

    public FirstNonNullCombiner() {
        super(2);
    }

    @Override
    @Nullable
    public final Object invoke(@Nullable Object parentValue, Object childValue) {
        return parentValue == null ? childValue : parentValue;
    }

}
