// Stands in for androidx.savedstate's SavedStateRegistryController.
package com.statesave;

import com.common.StateRegistry;

public final class StateController {
    public final StateRegistry registry;

    public StateController(StateRegistry registry) {
        this.registry = registry;
    }
}
