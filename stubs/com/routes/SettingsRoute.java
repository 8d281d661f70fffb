// Stands in for the JsonArray serializer's descriptor that kotlinx.serialization's JsonElementSerializer defers to.
package com.routes;

public final class SettingsRoute {
    public static final kotlinx.serialization.descriptors.SerialDescriptor INSTANCE = kotlinx.serialization.json.JsonArray.Companion.serializer().getDescriptor();
}
