// Stands in for kotlin.reflect.KProperty1 (name and value of one property) under its obfuscated name.
package com.VOC;

public interface yHo {
    String getName();

    Object get(Object receiver);
}
