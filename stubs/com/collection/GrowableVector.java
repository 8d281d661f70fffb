// Stands in for Compose's MutableVector (Compose is not served).
package com.collection;

public final class GrowableVector {
    public Object[] content;
    public int size;

    public GrowableVector(Object[] content) {
        this.content = content;
    }
}
