// Stands in for kotlin's KClass as the serializer caches key it.
package com.reflectx;

public final class ClassRef {
    public final Class<?> jClass;

    public ClassRef(Class<?> jClass) {
        this.jClass = jClass;
    }
}
