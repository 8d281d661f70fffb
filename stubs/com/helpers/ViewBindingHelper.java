// Stands in for kotlin's Intrinsics.stringPlus (string concatenation) under the alias the magnet
// list callback calls.
package com.helpers;

public final class ViewBindingHelper {
    public static String concat(String first, Object second) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(first, second);
    }
}
