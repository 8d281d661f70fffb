// Stands in for androidx.activity.BackEventCompat (absent from activity 1.5.1).
package com.backevents;

import android.window.BackEvent;

public final class BackProgressEvent {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    public BackProgressEvent(BackEvent event) {
        touchX = event.getTouchX();
        touchY = event.getTouchY();
        progress = event.getProgress();
        swipeEdge = event.getSwipeEdge();
    }
}
