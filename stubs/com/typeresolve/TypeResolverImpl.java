// Stands in for kotlin-reflect's JavaTypeResolver (built over a resolver context).
package com.typeresolve;

import com.types.TypeParameterResolver;

public final class TypeResolverImpl {
    public final Object context;
    public final TypeParameterResolver typeParameterResolver;

    public TypeResolverImpl(Object context, TypeParameterResolver typeParameterResolver) {
        this.context = context;
        this.typeParameterResolver = typeParameterResolver;
    }
}
