// Stands in for kotlin's Reflection under its obfuscated name: zf3.AQA(Class) is getOrCreateKotlinClass.
package com.zCp;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class iyR {
    public static final iyR zf3 = new iyR();

    public KClass AQA(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
