// Stands in for Compose's TreeSet-based DepthSortedSet (Compose is not served).
package com.layout;

import java.util.Comparator;
import java.util.TreeSet;

public final class SortedNodeSet extends TreeSet<Object> {
    public SortedNodeSet(Comparator<Object> comparator) {
        super(comparator);
    }
}
