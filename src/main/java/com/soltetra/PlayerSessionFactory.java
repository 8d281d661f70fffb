/*
 * Builds a PlaybackRequest from the stored source node and listener, giving each call to create a
 * new PlaybackState and passing false as the flag.
 */
package com.soltetra;

import com.nodes.Node;

public final class PlayerSessionFactory {
    public final Node source;
    public final EventSubscriber listener;

    public final PlaybackRequest create() {
        PlaybackState session = (PlaybackState)(new PlaybackState());
        return (PlaybackRequest)(new PlaybackRequest(this.listener, false, this.source, session));
    }

    public PlayerSessionFactory(Node source, EventSubscriber listener) {
        this.source = source;
        this.listener = listener;
    }
}
