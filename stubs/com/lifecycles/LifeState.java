// Stands in for androidx.lifecycle's Lifecycle.State.
package com.lifecycles;

public enum LifeState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    public boolean isAtLeast(LifeState state) {
        return compareTo(state) >= 0;
    }
}
