// Stands in for androidx.activity's ActivityResultContract.SynchronousResult (value).
package com.outcome;

public final class SyncResult {
    public final Object value;

    public SyncResult(Object value) {
        this.value = value;
    }
}
