// Stands in for kotlinx.serialization's internal ParametrizedCacheEntry.
package com.serialcache;

import java.util.concurrent.ConcurrentHashMap;

public final class ParamEntry {
    public final ConcurrentHashMap<Object, Object> entries = new ConcurrentHashMap<>();
}
