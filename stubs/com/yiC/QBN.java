// Stands in for kotlin.text's isBlank under an obfuscated name.
package com.yiC;

public final class QBN {
    public static boolean Saf(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
