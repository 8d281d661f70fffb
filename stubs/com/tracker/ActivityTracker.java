// Stands in for kotlin's ResultKt.createFailure.
package com.tracker;

import kotlin.ResultKt;

public final class ActivityTracker {
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
