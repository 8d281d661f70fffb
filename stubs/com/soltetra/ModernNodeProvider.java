// Stands in for androidx.core's private AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi26.
package com.soltetra;

public class ModernNodeProvider {
    public final Object compat;

    public ModernNodeProvider(Object compat) {
        this.compat = compat;
    }
}
