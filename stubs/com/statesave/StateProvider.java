// Stands in for androidx.savedstate's SavedStateRegistry.SavedStateProvider.
package com.statesave;

import android.os.Bundle;

public interface StateProvider {
    Bundle saveState();
}
