// Stands in for the kotlinx.serialization lambda that hands a type argument's classifier to a serializer builder.
package com.helpers;

import java.util.List;

public final class TypeArgumentLambda {
    public final int kind;
    public final List types;

    public TypeArgumentLambda(int kind, List types) {
        this.kind = kind;
        this.types = types;
    }
}
