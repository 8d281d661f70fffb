// Stands in for play-services' RemoteCall (play-services is not served).
package com.gms;

public interface RemoteCall {
    void accept(Object client, Object source);
}
