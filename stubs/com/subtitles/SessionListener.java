// Stands in for media3's SubtitleParser.
package com.subtitles;

import com.calsato.SampleConsumer;

public interface SessionListener {
    void decodeImage(byte[] data, int offset, int length, ParseOptions options, SampleConsumer consumer);

    SampleResult parseImage(byte[] data, int offset, int length);

    int getType();

    void reset();
}
