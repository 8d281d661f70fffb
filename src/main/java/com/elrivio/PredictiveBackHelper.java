/*
 * Swaps in a callback that also forwards start, progress and cancel events, which that adapter
 * gates on this helper's registered callback.
 */
package com.elrivio;

import android.window.OnBackInvokedCallback;

public final class PredictiveBackHelper extends BackCallbackHelper {
    @Override
    public final OnBackInvokedCallback createCallback(BackHandler handler) {
        return new BackAnimationCallbackAdapter(this, handler);
    }
}
