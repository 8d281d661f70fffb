/*
 * Event receiver node that forwards every event it gets to the Function1 given at construction.
 */
package com.soltetra;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.modifier.NodeBase;
import com.nodes.EventReceiver;

public final class EventDispatcher extends NodeBase implements EventReceiver {
    public final Lambda function;

    @Override
    public final void onEvent(Event event) {
        ((Function1) function).invoke(event);
    }


    public EventDispatcher(Function1 function) {
        super();
        // The cast means a Function1 that is not a Lambda subclass throws ClassCastException here.
        this.function = (Lambda) function;
    }
}
