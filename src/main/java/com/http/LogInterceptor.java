/*
 * Logs each request's method and URL before sending it, then the status, URL and elapsed
 * milliseconds when the response returns. If proceed throws, only the outgoing line is logged and
 * the exception passes on.
 */
package com.http;

import com.torvelia.config.AppLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each call: method, url, then status and time taken. */
public final class LogInterceptor implements Interceptor {
    public final int kind;

    public LogInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        AppLog.d("--> " + request.method() + " " + request.url());
        // The elapsed time covers the rest of the chain, including later interceptors and the
        // network exchange.
        Response response = chain.proceed(request);
        AppLog.d("<-- " + response.code() + " " + request.url() + " (" + (System.currentTimeMillis() - start) + "ms)");
        return response;
    }
}
