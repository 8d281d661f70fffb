// Stands in for kotlinx.serialization's internal serializer lookup helpers (serializersForParameters,
// parametrizedSerializerOrNull); with an empty module no serializer is found. Also kotlin's lazy().
package com.support;

import com.helpers.TypeArgumentLambda;
import com.runtime.ClassRef;
import com.serializers.ValueSerializer;
import com.serialmodule.SerialModules;

import java.util.ArrayList;
import java.util.List;

public final class SupportFunctions {
    /** kotlin's lazy(initializer). */
    public static com.base.LazyValue lazy(kotlin.jvm.functions.Function0 initializer) {
        return new com.base.LazyValue(initializer);
    }

    public static ArrayList parameterSerializers(SerialModules module, List types, boolean failOnMissing) {
        return new ArrayList();
    }

    public static ValueSerializer buildSerializer(ClassRef clazz, ArrayList serializers, TypeArgumentLambda elementClassifier) {
        return null;
    }
}
