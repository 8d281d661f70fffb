// Stands in for androidx.core's private AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi19.
package com.soltetra;

public class LegacyNodeProvider {
    public final Object compat;

    public LegacyNodeProvider(Object compat) {
        this.compat = compat;
    }
}
