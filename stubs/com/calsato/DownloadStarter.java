// Stands in for media3's Util under the names the download and VobSub copies call.
package com.calsato;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.media3.common.util.Util;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class DownloadStarter {
    public static final String DEFAULT_STRING = "";

    public static ComponentName startForegroundService(Context context, Intent intent) {
        return Util.startForegroundService(context, intent);
    }

    /**
     * A null inflater throws here, where media3 makes a new one.
     */
    public static boolean inflate(ByteStream input, ByteStream output, Inflater inflater) {
        if (input.bytesLeft() <= 0) {
            return false;
        }
        byte[] out = output.data.length < input.bytesLeft() ? new byte[input.bytesLeft() * 2] : output.data;
        inflater.setInput(input.data, input.position, input.bytesLeft());
        try {
            int size = 0;
            while (true) {
                size += inflater.inflate(out, size, out.length - size);
                if (inflater.finished()) {
                    output.reset(size, out);
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (size == out.length) {
                    out = java.util.Arrays.copyOf(out, out.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}
