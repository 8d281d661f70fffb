// Stands in for kotlinx.serialization's internal CacheEntry.
package com.serialcache;

import com.serial.ValueSerializer;

public final class CachedSerializer {
    public final ValueSerializer serializer;

    public CachedSerializer(ValueSerializer serializer) {
        this.serializer = serializer;
    }
}
