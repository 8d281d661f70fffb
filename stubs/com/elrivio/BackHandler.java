// Stands in for material's MaterialBackHandler (material 1.6.0 has none).
package com.elrivio;

import com.backevents.BackProgressEvent;

public interface BackHandler {
    void handleBackStarted(BackProgressEvent event);

    void handleBackProgressed(BackProgressEvent event);

    void handleBackInvoked();

    void handleBackCancelled();
}
