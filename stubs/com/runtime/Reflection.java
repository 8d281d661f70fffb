// Stands in for kotlin's Reflection with its private ReflectionFactory `factory`, which hands a
// delegated property's reference back as it is.
package com.runtime;

import com.reflect.PropertyDelegate;

public final class Reflection {
    public static final Reflection factory = new Reflection();

    public PropertyDelegate mutableProperty1(MutablePropertyReference reference) {
        return reference;
    }
}
