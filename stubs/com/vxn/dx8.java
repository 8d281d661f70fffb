// Stands in for Compose's AndroidComposeViewAccessibilityDelegateCompat (Compose is not served).
package com.vxn;

import android.os.Handler;
import android.view.accessibility.AccessibilityManager;

public class dx8 {
    public AccessibilityManager i0F_2;
    public AccessibilityManager.AccessibilityStateChangeListener Aw6_2;
    public AccessibilityManager.TouchExplorationStateChangeListener ZIX_2;
    public Handler NoZ_2;
    public Runnable wvS_2;
}
