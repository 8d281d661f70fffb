// Stands in for kotlin.collections' collectionSizeOrDefault under an obfuscated name.
package com.K3U;

import java.util.Collection;

public final class UUF {
    public static int vxn(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
