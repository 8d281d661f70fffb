// Stands in for the JsonLiteral serializer's descriptor that kotlinx.serialization's JsonElementSerializer defers to.
package com.routes;

public final class SearchRoute {
    public static final kotlinx.serialization.descriptors.SerialDescriptor INSTANCE = kotlinx.serialization.json.JsonPrimitive.Companion.serializer().getDescriptor();
}
