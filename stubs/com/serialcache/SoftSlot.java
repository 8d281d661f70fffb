// Stands in for kotlinx.serialization's internal MutableSoftReference.
package com.serialcache;

import java.lang.ref.SoftReference;

public final class SoftSlot {
    public SoftReference<Object> reference = new SoftReference<>(null);
}
