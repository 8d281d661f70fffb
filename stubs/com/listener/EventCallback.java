// Stands in for the media3 analytics listener-event lambda (event and kind).
package com.listener;

import androidx.media3.common.util.ListenerSet;

public final class EventCallback implements ListenerSet.Event<Object> {
    public final Object event;
    public final int kind;

    public EventCallback(Object event, int kind) {
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
    }
}
