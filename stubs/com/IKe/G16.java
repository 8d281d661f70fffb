// Stands in for material's package-private textfield EndCompoundLayout (accessibility members).
package com.IKe;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

public class G16 extends LinearLayout {
    public AccessibilityManager A6a;
    public AccessibilityManagerCompat.TouchExplorationStateChangeListener dx8;

    public G16(Context context) {
        super(context);
    }
}
