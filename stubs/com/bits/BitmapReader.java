// Stands in for media3's ParsableBitArray as the VobSub decoder uses it.
package com.bits;

import com.calsato.ByteStream;

public final class BitmapReader {
    public ByteStream source;

    public void reset(ByteStream source) {
        this.source = source;
    }
}
