// Stands in for Compose's DepthSortedSet comparator (Compose is not served): orders by identity.
package com.layout;

import java.util.Comparator;

public final class DepthComparator implements Comparator<Object> {
    public final int kind;

    public DepthComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    }
}
