// Stands in for media3's NetworkTypeObserver listener notification (weak listener, current type).
package com.calsato;

import java.lang.ref.WeakReference;

public class NetworkTypeNotifier {
    public static class Observer {
        public int networkType;

        public int currentNetworkType() {
            return networkType;
        }
    }

    public WeakReference callbackRef = new WeakReference(null);
    public final Observer observer = new Observer();
}
