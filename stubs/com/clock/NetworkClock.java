// Stands in for media3's SntpClient static state (its lock and initialized flag are private).
package com.clock;

public final class NetworkClock {
    public static final Object LOCK = new Object();
    public static boolean initialized;
}
