// Stands in for play-services' BaseGmsClient (play-services is not served): getService() as eMH().
package com.google.android.gms.common.internal;

public abstract class zf3 {
    public abstract Object eMH();
}
