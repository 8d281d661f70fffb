// Stands in for kotlin's ContinuationInterceptor.Key.
package com.coroutinecontext;

public final class InterceptorKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
