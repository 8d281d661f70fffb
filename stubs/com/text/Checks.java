// Stands in for media3's Util.toUpperInvariant.
package com.text;

import java.util.Locale;

public final class Checks {
    public static String toUpperCase(String text) {
        return text == null ? null : text.toUpperCase(Locale.US);
    }
}
