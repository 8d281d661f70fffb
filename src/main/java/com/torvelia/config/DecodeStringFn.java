/*
 * Exposes MMKV.decodeString as a Kotlin Function3 reference taking the store, the key and a
 * default string, so generic code can read string settings through one callable.
 */
package com.torvelia.config;

import com.tencent.mmkv.MMKV;

public final class DecodeStringFn extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    public static final DecodeStringFn INSTANCE = new DecodeStringFn();

    public DecodeStringFn() {
        // The name and JVM signature given here identify the referenced MMKV method, for example
        // when two references are compared.
        super(3, MMKV.class, "decodeString", "decodeString(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        return invoke((MMKV) o, (String) o1, (String) o2);
    }

    public final String invoke(MMKV mmkv, String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mmkv, "p0");
        return mmkv.decodeString(str, str2);
    }
}
