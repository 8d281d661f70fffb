// Stands in for androidx.core's private AccessibilityManagerCompat.TouchExplorationStateChangeListenerWrapper.
package com.WhX;

import android.view.accessibility.AccessibilityManager;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

public final class AQA implements AccessibilityManager.TouchExplorationStateChangeListener {
    private final Object listener;

    public AQA(Object listener) {
        this.listener = listener;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        ((AccessibilityManagerCompat.TouchExplorationStateChangeListener) listener).onTouchExplorationStateChanged(enabled);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AQA && listener.equals(((AQA) o).listener);
    }

    @Override
    public int hashCode() {
        return listener.hashCode();
    }
}
