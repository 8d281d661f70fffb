package com.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The merged interceptor of the game client (kind 2). What the kind did is not known from its
 * caller, so the call passes on unchanged, as with TimeoutInterceptor.
 */
public final class ModeInterceptor implements Interceptor {
    public final int kind;

    public ModeInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
