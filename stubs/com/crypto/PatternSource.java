// Stands in for media3's private CryptoInfo.PatternHolderV24.
package com.crypto;

public final class PatternSource {
    public static Object create() {
        return new PatternSource();
    }
}
