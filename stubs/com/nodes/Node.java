// Stands in for androidx.compose.ui.node.LayoutNode (Compose is not served).
package com.nodes;

import com.soltetra.PlaybackState;

public class Node {
    private PlaybackState session;

    public PlaybackState getSession() {
        return session;
    }
}
