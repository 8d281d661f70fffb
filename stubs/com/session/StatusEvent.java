// Stands in for an unidentified library status event.
package com.session;

public final class StatusEvent {
    public final int code;

    public StatusEvent(int code) {
        this.code = code;
    }
}
