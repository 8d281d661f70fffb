// Stands in for kotlinx.serialization's ClassSerialDescriptorBuilder and its element(name, descriptor) under obfuscated names.
package com.p8v;

public final class zf3 {
    public static void zf3(zf3 builder, String name, Object descriptor) {
    }
}
