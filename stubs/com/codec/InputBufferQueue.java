// Stands in for media3's package-private MediaCodecBufferEnqueuer.
package com.codec;

import android.os.Bundle;

import com.cryptoinfo.CryptoData;

public interface InputBufferQueue {
    void start();

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, CryptoData data, long presentationTimeUs, int flags);

    void setParameters(Bundle params);

    void flush();

    void shutdown();
}
