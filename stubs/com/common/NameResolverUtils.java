// Stands in for kotlin-reflect's NameResolverUtilKt.getClassId.
package com.common;

import com.nameresolver.NameResolver;
import com.names.ClassIdentifier;

public final class NameResolverUtils {
    public static ClassIdentifier getClassId(NameResolver resolver, int index) {
        // Unlike kotlin-reflect, this ignores whether the class is local.
        return new ClassIdentifier(resolver.getQualifiedClassName(index));
    }
}
