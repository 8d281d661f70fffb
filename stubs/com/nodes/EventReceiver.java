// Stands in for androidx.compose.ui.node.SemanticsModifierNode (Compose is not served).
package com.nodes;

import com.soltetra.Event;

public interface EventReceiver {
    void onEvent(Event event);
}
