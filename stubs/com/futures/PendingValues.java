// Stands in for Guava AbstractFuture's statics (NULL marker, value CAS, completion).
package com.futures;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class PendingValues {
    public static final Object NULL_VALUE = new Object();
    public static final AtomicReferenceFieldUpdater<PendingValue, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(PendingValue.class, Object.class, "value");

    public static void complete(PendingValue future) {
        future.done = true;
    }
}
