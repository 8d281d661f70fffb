// Stands in for media3's audio Util helpers (minimum API per encoding, channel mask per count).
package com.mediautil;

import androidx.media3.common.util.Util;

public final class MediaHelpers {
    public static int minApiForEncoding(int encoding) {
        switch (encoding) {
            case 20:
                return 30;
            case 21:
            case 22:
                return 31;
            default:
                return 29;
        }
    }

    public static int channelMaskFor(int channelCount) {
        return Util.getAudioTrackChannelConfig(channelCount);
    }
}
