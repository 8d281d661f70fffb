// Stands in for kotlinx.serialization's internal ClassValueReferences (one SoftSlot per class).
package com.serialcache;

import java.util.concurrent.ConcurrentHashMap;

public final class ClassKeyedRefs {
    private final ConcurrentHashMap<Class<?>, SoftSlot> slots = new ConcurrentHashMap<>();

    public Object get(Class<?> type) {
        SoftSlot slot = slots.get(type);
        if (slot == null) {
            slot = new SoftSlot();
            SoftSlot previous = slots.putIfAbsent(type, slot);
            if (previous != null) {
                slot = previous;
            }
        }
        return slot;
    }
}
