// Stands in for play-services' internal telemetry logging service proxy (play-services is not served).
package com.lanberio;

import android.os.IBinder;

import com.binder.BinderProxy;

public class TelemetryService extends BinderProxy {
    public TelemetryService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
