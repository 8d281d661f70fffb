// Stands in for kotlin's MutablePropertyReference1Impl (the reference the compiler builds for a
// delegated property) under the alias of the com.bt delegated-property arrays.
package com.runtime;

import com.reflect.PropertyDelegate;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class MutablePropertyReference extends MutablePropertyReference1Impl implements PropertyDelegate {
    public MutablePropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
