package com.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The merged interceptor of kinds 3, 6 and 9 in the HTTP clients. What each kind did is not known
 * from the callers, so every kind passes the call on unchanged.
 */
public final class TimeoutInterceptor implements Interceptor {
    public final int kind;

    public TimeoutInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
