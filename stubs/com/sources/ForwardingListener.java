// Stands in for media3's MediaSourceEventListener forwarder of a DRM session event.
package com.sources;

public class ForwardingListener {
    public static class Owner {
        public Object eventListener;
    }

    public final Owner owner = new Owner();
}
