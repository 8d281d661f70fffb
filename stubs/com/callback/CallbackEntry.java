// Stands in for androidx.activity's private ActivityResultRegistry.CallbackAndContract.
package com.callback;

public class CallbackEntry {
    public ResultCallback callback;
}
