// Stands in for the JsonObject serializer's descriptor that kotlinx.serialization's JsonElementSerializer defers to.
package com.routes;

public final class ProfileRoute {
    public static final kotlinx.serialization.descriptors.SerialDescriptor INSTANCE = kotlinx.serialization.json.JsonObject.Companion.serializer().getDescriptor();
}
