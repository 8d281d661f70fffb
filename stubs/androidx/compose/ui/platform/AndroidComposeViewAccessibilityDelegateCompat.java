// Stands in for Compose's AndroidComposeViewAccessibilityDelegateCompat (Compose is not served): its listener members.
package androidx.compose.ui.platform;

import android.os.Handler;
import android.view.accessibility.AccessibilityManager;

public class AndroidComposeViewAccessibilityDelegateCompat {
    public AccessibilityManager accessibilityManager;
    public AccessibilityManager.AccessibilityStateChangeListener enabledStateListener;
    public AccessibilityManager.TouchExplorationStateChangeListener touchExplorationStateListener;
    public Handler handler;
    public Runnable semanticsChangeChecker;
}
