// Stands in for kotlinx.serialization.json's private deferred descriptor.
package com.serialization;

public final class DeferredDescriptor {
    public final Object supplier;

    public DeferredDescriptor(Object supplier) {
        this.supplier = supplier;
    }
}
