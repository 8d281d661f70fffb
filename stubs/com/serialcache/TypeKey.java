// Stands in for kotlinx.serialization's internal KTypeWrapper.
package com.serialcache;

import com.reflectx.TypeRef;

public final class TypeKey {
    public final TypeRef type;

    public TypeKey(TypeRef type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TypeKey && java.util.Objects.equals(type, ((TypeKey) o).type);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(type);
    }
}
