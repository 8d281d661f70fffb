package com.lanberio;

import android.util.Log;

/** Logs labelled values and caught errors. */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(String label, Object value) {
        Log.w(TAG, label + value);
    }

    public static void log(int value, String label) {
        Log.w(TAG, label + value);
    }

    public static void logValue(String label, Object value) {
        log(label, value);
    }

    public static void logInt(int value, String label) {
        log(value, label);
    }

    public static void logCount(int count, String label) {
        Log.w(TAG, label + count);
    }

    /** name is the checked parameter's name; the message is prefix followed by the error. */
    public static void logError(Throwable error, String name, String prefix, Throwable cause) {
        Log.w(TAG, prefix + error, cause);
    }
}
