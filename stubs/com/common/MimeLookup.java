// Stands in for media3's MimeTypes.getEncoding.
package com.common;

import androidx.media3.common.MimeTypes;

public final class MimeLookup {
    public static int encodingOf(String mimeType, String codecs) {
        return MimeTypes.getEncoding(mimeType, codecs);
    }
}
