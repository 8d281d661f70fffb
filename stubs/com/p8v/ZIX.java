// Stands in for kotlinx.serialization's SerialKind.ENUM under its obfuscated name.
package com.p8v;

public final class ZIX {
    public static final ZIX AQA = new ZIX();
}
