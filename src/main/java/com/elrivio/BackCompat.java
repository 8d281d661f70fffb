/*
 * Gathers static wrappers around platform calls: reading a typed Intent extra, registering a back
 * callback at overlay priority, casting an object to a back callback, and building resolve-info
 * flags.
 */
package com.elrivio;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCompat {

    public static Object getSubIntent(Intent intent) {
        // The typed overload requires API 33. It returns null when no Intent is stored under the
        // key.
        return intent.getParcelableExtra("sub_intent_key", Intent.class);
    }

    public static void registerCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackInvokedCallbackAdapter backInvokedCallbackAdapter) {
        // 1000000 is the overlay priority
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backInvokedCallbackAdapter);
    }

    public static OnBackInvokedCallback asBackCallback(Object window) {
        // Throws ClassCastException if the object is not an OnBackInvokedCallback.
        return (OnBackInvokedCallback) window;
    }

    public static PackageManager.ResolveInfoFlags defaultResolveFlags() {
        return PackageManager.ResolveInfoFlags.of(65536L);
    }
}
