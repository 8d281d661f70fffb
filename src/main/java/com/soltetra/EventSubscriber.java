/*
 * Event receiver node whose onEvent ignores every event it is given.
 */
package com.soltetra;

import com.modifier.NodeBase;
import com.nodes.EventReceiver;

public final class EventSubscriber extends NodeBase implements EventReceiver {
    @Override
    public final void onEvent(Event event) {

    }
}
