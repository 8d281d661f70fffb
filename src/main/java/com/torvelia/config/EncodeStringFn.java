/*
 * Exposes MMKV.encode for string values as a Kotlin Function3 reference taking the store, key and
 * value, and returning MMKV's result boxed as Boolean.
 */
package com.torvelia.config;

import com.tencent.mmkv.MMKV;

public final class EncodeStringFn extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    public static final EncodeStringFn INSTANCE = new EncodeStringFn();

    public EncodeStringFn() {
        super(3, MMKV.class, "encode", "encode(Ljava/lang/String;Ljava/lang/String;)Z", 0);
    }

    public final Boolean invoke(MMKV mmkv, String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mmkv, "p0");
        return mmkv.encode(str, str2);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Plain casts are used, so a null key or value is passed on to encode unchanged, but a
        // wrong argument type throws ClassCastException.
        return invoke((MMKV) o, (String) o1, (String) o2);
    }
}
