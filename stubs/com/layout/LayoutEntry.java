// Stands in for Compose's internal LayoutNode (Compose is not served).
package com.layout;

import com.collection.GrowableVector;

public class LayoutEntry {
    public static class Progress {
        public LayoutPhase state = LayoutPhase.Idle;
        public boolean measurePending;
        public boolean layoutPending;
    }

    public static class Nodes {
        public Object head;
    }

    public final Progress progress = new Progress();
    public final Nodes nodes = new Nodes();
    public boolean deactivated;
    public boolean needsPositionDispatch;
    public boolean attached;
    public boolean placed;
    public final GrowableVector childList = new GrowableVector(new Object[0]);

    /**
     * A plain flag here; Compose's LayoutNode is attached while it has an owner.
     */
    public boolean isAttached() {
        return attached;
    }

    public boolean isPlaced() {
        return placed;
    }

    public GrowableVector children() {
        return childList;
    }
}
