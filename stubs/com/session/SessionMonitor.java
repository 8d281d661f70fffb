// Stands in for an unidentified library idle-session monitor.
package com.session;

public class SessionMonitor {
    public static class Owner {
        public Object state = new SessionState();
    }

    public long idleTimeMs;
    public final Owner owner = new Owner();
}
