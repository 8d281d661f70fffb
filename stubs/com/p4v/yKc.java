// Stands in for kotlin.Unit's holder under its obfuscated name: zf3 is Unit.INSTANCE.
package com.p4v;

public final class yKc {
    public static final kotlin.Unit zf3 = kotlin.Unit.INSTANCE;
}
