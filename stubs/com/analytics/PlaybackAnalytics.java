// Stands in for media3's DefaultAnalyticsCollector (onSessionAcquired = onDrmSessionAcquired), its private parts visible.
package com.analytics;

import androidx.media3.common.util.ListenerSet;

import com.listener.EventCallback;
import com.media.PeriodKey;

public abstract class PlaybackAnalytics {
    public ListenerSet<Object> listeners;

    public abstract void onSessionAcquired(Integer windowIndex, PeriodKey periodId, int state);

    public AnalyticsEvent currentPeriodEvent() {
        return new AnalyticsEvent();
    }

    /**
     * Drops the event, which media3 first records under its flag.
     */
    public void sendEvent(AnalyticsEvent event, int eventFlag, EventCallback callback) {
        listeners.sendEvent(eventFlag, callback);
    }
}
