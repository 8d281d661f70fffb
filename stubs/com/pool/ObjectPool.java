// Stands in for androidx.collection's SimpleArrayMap as the action-mode menu cache.
package com.pool;

import androidx.collection.SimpleArrayMap;

public class ObjectPool extends SimpleArrayMap<Object, Object> {
    public ObjectPool(int capacity) {
        super(capacity);
    }
}
