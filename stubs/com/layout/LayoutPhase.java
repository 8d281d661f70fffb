// Stands in for Compose's LayoutNode.LayoutState (Compose is not served).
package com.layout;

public enum LayoutPhase {
    Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle
}
