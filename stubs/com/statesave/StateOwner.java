// Stands in for androidx.savedstate's SavedStateRegistryOwner.
package com.statesave;

import com.lifecycles.LifecycleHolder;

public interface StateOwner extends LifecycleHolder {
}
