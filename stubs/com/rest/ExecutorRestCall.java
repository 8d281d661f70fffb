// Stands in for retrofit2's package-private DefaultCallAdapterFactory.ExecutorCallbackCall.
package com.rest;

import java.util.concurrent.Executor;

/**
 * Only holds the executor and delegate, while retrofit's call forwards its methods through them.
 */
public class ExecutorRestCall implements RestCall {
    public final Executor callbackExecutor;
    public final HttpRestCall delegate;

    public ExecutorRestCall(Executor callbackExecutor, HttpRestCall delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }
}
