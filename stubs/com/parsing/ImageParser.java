// Stands in for media3's SubtitleParser default parseToLegacySubtitle.
package com.parsing;

import com.subtitles.SampleResult;
import com.subtitles.SessionListener;

public final class ImageParser {
    public static SampleResult parse(SessionListener parser, byte[] data, int offset, int length) {
        // Drops the parser's cues and returns an empty result, while media3 gathers them into the
        // subtitle.
        parser.decodeImage(data, offset, length, null, cues -> { });
        return new SampleResult();
    }
}
