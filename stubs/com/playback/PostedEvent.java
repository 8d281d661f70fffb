// Stands in for an unidentified library runnable that delivers an Event.
package com.playback;

import com.events.Event;

public final class PostedEvent implements Runnable {
    public final Object owner;
    public final Event event;
    public final int kind;

    public PostedEvent(Object owner, Event event, int kind) {
        this.owner = owner;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
