// Stands in for androidx.savedstate's SavedStateRegistryImpl with its private state visible.
package com.common;

import android.os.Bundle;

import java.util.LinkedHashMap;

public class StateRegistry {
    public Object owner;
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;
    public final Object lock = new com.sync.LockObject();
    public final Object providers = new LinkedHashMap<String, com.statesave.StateProvider>();

    public void performAttach() {
        attached = true;
    }
}
