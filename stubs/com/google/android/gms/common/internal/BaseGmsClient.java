// Stands in for play-services' BaseGmsClient (play-services is not served).
package com.google.android.gms.common.internal;

public abstract class BaseGmsClient {
    public abstract Object getService();
}
