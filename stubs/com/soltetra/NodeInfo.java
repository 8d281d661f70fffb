// Stands in for androidx.core's AccessibilityNodeInfoCompat as the node-provider copy passes it.
package com.soltetra;

public class NodeInfo {
}
