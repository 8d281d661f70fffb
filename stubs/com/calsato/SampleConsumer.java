// Stands in for media3's Consumer<CuesWithTiming> that a subtitle parser feeds.
package com.calsato;

import com.subtitles.SessionConfig;

public interface SampleConsumer {
    void accept(SessionConfig cues);
}
