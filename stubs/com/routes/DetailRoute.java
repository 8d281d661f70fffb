// Stands in for the JsonNull serializer's descriptor that kotlinx.serialization's JsonElementSerializer defers to.
package com.routes;

public final class DetailRoute {
    public static final kotlinx.serialization.descriptors.SerialDescriptor INSTANCE = kotlinx.serialization.json.JsonNull.INSTANCE.serializer().getDescriptor();
}
