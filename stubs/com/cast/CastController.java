// Stands in for play-services cast's internal client (play-services is not served).
package com.cast;

import com.calsato.PendingTask;

public class CastController {
    public static void handleTaskResult(CastController controller, String method, PendingTask task) {
    }
}
