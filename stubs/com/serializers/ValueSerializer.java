// Stands in for kotlinx.serialization's KSerializer as the serializer cache lambdas return it.
package com.serializers;

public interface ValueSerializer {
}
