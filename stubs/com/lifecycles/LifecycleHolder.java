// Stands in for androidx.lifecycle's LifecycleOwner (lifecycle and its current state).
package com.lifecycles;

public interface LifecycleHolder {
    interface Lifecycle {
        LifeState currentState();
    }

    Lifecycle lifecycle();
}
