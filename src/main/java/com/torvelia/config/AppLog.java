/*
 * Static helpers that write to logcat under the tag App, except warn, which takes the caller's
 * tag. They also read string resources from a given Context or from the one AppContext.get
 * returns.
 */
package com.torvelia.config;

import android.content.Context;
import android.util.Log;

/** The app's debug log and string-resource helpers. */
public final class AppLog {
    private static final String TAG = "App";
    /** Device models (upper case) whose restored fragment state needs the app class loader. */
    public static final java.util.Set<String> affectedModels = new java.util.HashSet<>();

    private AppLog() {
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * d and debug make the same call.
     */
    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void event(String name, java.util.Map<String, String> params) {
        // params appears through its toString, so the map type decides the format of the line.
        Log.i(TAG, "event " + name + " " + params);
    }

    public static void onUserUpdated() {
        Log.i(TAG, "user updated");
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String getString(int resId) {
        return com.app.AppContext.get().getString(resId);
    }

    public static String resString(Context context, int resId) {
        return context.getString(resId);
    }
}
