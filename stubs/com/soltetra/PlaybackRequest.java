// Stands in for androidx.compose.ui.semantics.SemanticsNode (Compose is not served).
package com.soltetra;

import com.nodes.Node;

public final class PlaybackRequest {
    public final EventSubscriber listener;
    public final boolean merging;
    public final Node node;
    public final PlaybackState config;

    public PlaybackRequest(EventSubscriber listener, boolean merging, Node node, PlaybackState config) {
        this.listener = listener;
        this.merging = merging;
        this.node = node;
        this.config = config;
    }
}
