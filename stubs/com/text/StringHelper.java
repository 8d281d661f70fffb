// Stands in for kotlin.text's StringsKt members (isBlank, indexOf with defaults, trim).
package com.text;

import kotlin.text.StringsKt;

public final class StringHelper {
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static int indexOf(CharSequence text, String part, int start, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, part, start, ignoreCase);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
