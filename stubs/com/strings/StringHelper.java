// Stands in for kotlin's CharSequence?.isNullOrBlank() (inline, so not callable from Java) under
// the alias the magnet list callback calls.
package com.strings;

public final class StringHelper {
    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || kotlin.text.StringsKt.isBlank(text);
    }
}
