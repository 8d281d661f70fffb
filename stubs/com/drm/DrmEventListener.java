// Stands in for media3's DrmSessionEventListener (onSessionAcquired = onDrmSessionAcquired).
package com.drm;

import com.media.PeriodKey;

public interface DrmEventListener {
    void onSessionAcquired(int windowIndex, PeriodKey periodId, int state);
}
