/*
 * Registers at most one back callback with the view's window dispatcher and keeps it so unregister
 * can remove it. createCallback can be overridden: the base version wraps the handler in a plain
 * invoke-only adapter of kind 0.
 */
package com.elrivio;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

import java.util.Objects;

public class BackCallbackHelper {
    public OnBackInvokedCallback callback;

    @DoNotInline
    public void register(@NonNull BackHandler handler, @NonNull View view, boolean z) {
        // Already registered: returning here avoids adding a duplicate callback.
        if (this.callback != null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        // With no dispatcher, nothing is registered and the callback stays null, so a later call
        // can try again.
        if (dispatcher == null) {
            return;
        }
        OnBackInvokedCallback createCallback = createCallback(handler);
        this.callback = createCallback;
        // 1000000 is the overlay priority, 0 the default one
        dispatcher.registerOnBackInvokedCallback(z ? 1000000 : 0, createCallback);
    }

    @DoNotInline
    public void unregister(@NonNull View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        // Clearing the field lets a later register call succeed. If no dispatcher is found, the
        // field is left set.
        dispatcher.unregisterOnBackInvokedCallback(this.callback);
        this.callback = null;
    }

    public OnBackInvokedCallback createCallback(BackHandler handler) {
        Objects.requireNonNull(handler);
        return new BackInvokedCallbackAdapter(handler, 0);
    }
}
