/*
 * Wraps MMKV.decodeBool as a three-argument Kotlin function reference, so a caller can pass the
 * store, the key and the default value through the generic Function3 invoke.
 */
package com.torvelia.config;

import com.tencent.mmkv.MMKV;

public final class DecodeBoolFn extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    public static final DecodeBoolFn INSTANCE = new DecodeBoolFn();

    public DecodeBoolFn() {
        super(3, MMKV.class, "decodeBool", "decodeBool(Ljava/lang/String;Z)Z", 0);
    }

    public final Boolean invoke(MMKV mmkv, String str, boolean z) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mmkv, "p0");
        return mmkv.decodeBool(str, z);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The generic entry casts and unboxes the third argument, so a null or non-Boolean default
        // throws before MMKV is reached.
        return invoke((MMKV) o, (String) o1, ((Boolean) o2).booleanValue());
    }
}
