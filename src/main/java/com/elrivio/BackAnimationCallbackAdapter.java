/*
 * Adapts the platform's predictive-back animation callbacks to a BackHandler, wrapping each
 * platform BackEvent in a BackProgressEvent. Start, progress and cancel events are forwarded only
 * while the owning helper still holds a registered callback. The invoke event is forwarded
 * regardless.
 */
package com.elrivio;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackAnimationCallbackAdapter implements OnBackAnimationCallback {
    public final PredictiveBackHelper helper;
    public final BackHandler listener;

    public BackAnimationCallbackAdapter(PredictiveBackHelper predictiveBackHelper, BackHandler handler) {
        this.helper = predictiveBackHelper;
        this.listener = handler;
    }

    public final void onBackCancelled() {
        // The helper clears its callback on unregister, so late events after that are dropped
        // here.
        if (this.helper.callback != null) {
            this.listener.handleBackCancelled();
        }
    }

    public final void onBackInvoked() {
        // Unlike the other events, invocation is not gated on the helper's callback.
        this.listener.handleBackInvoked();
    }

    public final void onBackProgressed(BackEvent window) {
        if (this.helper.callback != null) {
            com.backevents.BackProgressEvent backEvent = new com.backevents.BackProgressEvent(window);
            this.listener.handleBackProgressed(backEvent);
        }
    }

    public final void onBackStarted(BackEvent elriVioEvent) {
        if (this.helper.callback != null) {
            com.backevents.BackProgressEvent backEvent = new com.backevents.BackProgressEvent(elriVioEvent);
            this.listener.handleBackStarted(backEvent);
        }
    }
}
