// Stands in for kotlinx.serialization's ClassSerialDescriptorBuilder and its element(name, descriptor), which take
// the private deferred descriptor that DeferredDescriptor stands in for.
package com.serialization;

public final class ClassDescriptorBuilder {
    public static void element(ClassDescriptorBuilder builder, String name, Object descriptor) {
    }
}
