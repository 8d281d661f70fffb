// Stands in for kotlinx.serialization.json's private deferred descriptor under its obfuscated name.
package com.d2x;

public final class kCI {
    public final Object supplier;

    public kCI(Object supplier) {
        this.supplier = supplier;
    }
}
