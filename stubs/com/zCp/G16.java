// Stands in for kotlin's Intrinsics (checkNotNullParameter, checkNotNullExpressionValue) under obfuscated names.
package com.zCp;

import kotlin.jvm.internal.Intrinsics;

public final class G16 {
    public static void mle(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void sET(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
