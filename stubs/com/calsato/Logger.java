// Stands in for media3's Log under the names the download and VobSub copies call.
package com.calsato;

import androidx.media3.common.util.Log;

public final class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
