// Stands in for kotlin.collections' joinToString on arrays under an obfuscated name.
package com.K3U;

public final class kCI {
    public static String SVi(Object[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int defaultsMask) {
        StringBuilder sb = new StringBuilder(prefix == null ? "" : prefix);
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(array[i]);
        }
        return sb.append(postfix == null ? "" : postfix).toString();
    }
}
