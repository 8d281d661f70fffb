// Stands in for androidx.savedstate's initial-state map (empty unless a default was given).
package com.collections;

import java.util.Collections;
import java.util.Map;

public final class MapHelpers {
    public static Map<Object, Object> initialEntries() {
        return Collections.emptyMap();
    }
}
