// Stands in for kotlin's JvmClassMappingKt.getJavaClass, over the ClassRef stand-in.
package com.classmap;

import com.reflectx.ClassRef;

public final class ClassMapping {
    public static Class<?> javaClassOf(ClassRef type) {
        return type.jClass;
    }
}
