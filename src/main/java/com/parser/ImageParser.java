/*
 * Static helpers that join four strings in argument order and return a new empty Bundle once the
 * context is known to be non-null.
 */
package com.parser;

import android.content.Context;
import android.os.Bundle;

public final class ImageParser {
    private ImageParser() {
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static Bundle bundleFor(Context context, String expression) {
        // A null context throws with the expression text as the message.
        if (context == null) throw new NullPointerException(expression);
        return new Bundle();
    }
}
