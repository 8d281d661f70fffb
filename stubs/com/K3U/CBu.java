// Stands in for kotlin.collections' MapsKt (mapCapacity, mapOf(pairs)) under an obfuscated name.
package com.K3U;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CBu {
    public static int XFw(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : expectedSize < 1 << 30 ? (int) (expectedSize / 0.75f + 1f) : Integer.MAX_VALUE;
    }

    public static Map<Object, Object> shz(com.p4v.kCI[] pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (com.p4v.kCI pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
