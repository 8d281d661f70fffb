// Stands in for media3's DrmSessionEventListener.EventDispatcher (window index and period).
package com.drm;

import com.media.PeriodKey;

public class DrmEventDispatcher {
    public int windowIndex;
    public PeriodKey periodId;
}
