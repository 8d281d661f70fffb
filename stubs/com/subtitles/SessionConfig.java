// Stands in for media3's CuesWithTiming (start, duration, cues).
package com.subtitles;

import java.util.List;

public final class SessionConfig {
    public final long startTimeUs;
    public final long durationUs;
    public final List cues;

    public SessionConfig(long startTimeUs, long durationUs, List cues) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.cues = cues;
    }
}
