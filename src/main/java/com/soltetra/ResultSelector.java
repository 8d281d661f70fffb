/*
 * Function2 over Unit values that returns its first argument, which may be null, and ignores the
 * second.
 */
package com.soltetra;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResultSelector extends Lambda implements Function2 {
    public static final ResultSelector INSTANCE = new ResultSelector();

    public ResultSelector() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Both arguments are cast to Unit, so passing any other type throws ClassCastException.
        return invoke((Unit) o, (Unit) o1);
    }

    @Nullable
    public final Unit invoke(@Nullable Unit parentValue, @NotNull Unit childValue) {
        return parentValue;
    }
}
