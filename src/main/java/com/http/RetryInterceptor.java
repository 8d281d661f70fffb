package com.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Counts consecutive network failures: any response resets failureCount, a failed exchange raises
 * it. errorCount is the game-profile chain's counter, kept by its callbacks.
 */
public final class RetryInterceptor implements Interceptor {
    public static int failureCount;
    public static int errorCount;
    public final int kind;

    public RetryInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            Response response = chain.proceed(chain.request());
            failureCount = 0;
            return response;
        } catch (IOException e) {
            failureCount++;
            throw e;
        }
    }
}
