// Stands in for retrofit2's ExecutorCallbackCall callback runnables (deliver a response or a failure).
package com.calsato;

import com.rest.RestCall;
import com.rest.RestResponse;
import com.rest.ResultCallback;

public final class IndexedTask implements Runnable {
    private final Object call;
    private final int kind;
    private final ResultCallback callback;
    private final Object value;

    public IndexedTask(Object call, int kind, ResultCallback callback, Object value) {
        this.call = call;
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    /**
     * No cancel check; Retrofit reports a cancelled call's response as an IOException failure.
     */
    @Override
    public void run() {
        RestCall restCall = call instanceof RestCall ? (RestCall) call : null;
        if (kind == 6) {
            callback.onResponse(restCall, (RestResponse) value);
        } else {
            callback.onFailure(restCall, (Throwable) value);
        }
    }
}
