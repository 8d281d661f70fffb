// Stands in for a play-services module service proxy (play-services is not served).
package com.gmsclient;

import android.os.IBinder;

import com.binder.BinderProxy;

public class ModuleService extends BinderProxy {
    public ModuleService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
