// Stands in for material's EndCompoundLayout (absent from material 1.6.0): its accessibility members.
package com.google.android.material.textfield;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

public class EndCompoundLayout extends LinearLayout {
    public AccessibilityManager accessibilityManager;
    public AccessibilityManagerCompat.TouchExplorationStateChangeListener touchExplorationStateChangeListener;

    public EndCompoundLayout(Context context) {
        super(context);
    }
}
