// Stands in for kotlin's Iterable.shuffled() under the alias the magnet list callback calls.
package com.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionOps {
    public static <T> List<T> shuffled(Iterable<T> items) {
        return CollectionsKt.shuffled(items);
    }
}
