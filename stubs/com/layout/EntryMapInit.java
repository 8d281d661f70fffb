// Stands in for Compose's DepthSortedSet map initializer lambda (Compose is not served).
package com.layout;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class EntryMapInit implements Function0<Object> {
    public static final EntryMapInit INSTANCE = new EntryMapInit();

    @Override
    public Object invoke() {
        return new LinkedHashMap<>();
    }
}
