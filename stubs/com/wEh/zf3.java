// Stands in for kotlin.collections' listOf(element) under an obfuscated name.
package com.wEh;

import java.util.Collections;
import java.util.List;

public final class zf3 {
    public static <T> List<T> NU6(T element) {
        return Collections.singletonList(element);
    }
}
