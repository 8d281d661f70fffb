// Stands in for kotlin's KClass as the serializer cache lambdas receive it.
package com.runtime;

public final class ClassRef {
    public final Class<?> jClass;

    public ClassRef(Class<?> jClass) {
        this.jClass = jClass;
    }
}
