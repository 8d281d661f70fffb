/*
 * Hides the on-screen keyboard for the window that holds a given view, after first clearing that
 * view's focus.
 */
package com.lantavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {
    public static void hideKeyboard( View view) {
        view.clearFocus();
        Context context = view.getContext();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(InputMethodManager.class);
        // getSystemService may return null; then nothing is hidden, but focus stays cleared.
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow( view.getWindowToken(), 0);
    }
}
