// Stands in for media3's decoder CryptoInfo (its platform CryptoInfo is package-private there).
package com.cryptoinfo;

import android.media.MediaCodec;

public class CryptoData {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
