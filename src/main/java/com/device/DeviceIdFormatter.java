/*
 * Implements Function0 so that invoking it returns the held bytes as a lowercase hex string, two
 * digits per byte.
 */
package com.device;

import kotlin.jvm.functions.Function0;

/** Kind 13: the Widevine device-unique id as lowercase hex. */
public final class DeviceIdFormatter implements Function0<Object> {
    public final byte[] bytes;
    public final int kind;

    public DeviceIdFormatter(byte[] bytes, int kind) {
        this.bytes = bytes;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff avoids sign extension, so a byte of -1 prints as "ff" and not
            // "ffffffff".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
