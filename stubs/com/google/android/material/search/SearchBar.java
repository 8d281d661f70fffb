// Stands in for material's SearchBar (absent from material 1.6.0): its accessibility members.
package com.google.android.material.search;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

public class SearchBar extends FrameLayout {
    public AccessibilityManager accessibilityManager;
    public AccessibilityManagerCompat.TouchExplorationStateChangeListener touchExplorationStateChangeListener;

    public SearchBar(Context context) {
        super(context);
    }
}
