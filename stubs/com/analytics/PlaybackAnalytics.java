// Stands in for media3's DefaultAnalyticsCollector (onSessionAcquired = onDrmSessionAcquired).
package com.analytics;

import com.media.PeriodKey;

public interface PlaybackAnalytics {
    void onSessionAcquired(Integer windowIndex, PeriodKey periodId, int state);
}
