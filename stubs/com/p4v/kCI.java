// Stands in for kotlin.Pair (as the argument of mapOf) under its obfuscated name.
package com.p4v;

public final class kCI {
    public final Object first;
    public final Object second;

    public kCI(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
