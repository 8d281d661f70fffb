package com.interceptor;

import com.lanberio.ErrorLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Logs every answer that is not a success, with its status and url. */
public final class ResponseInterceptor implements Interceptor {
    public final int kind;

    public ResponseInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            ErrorLogger.log("http " + response.code(), chain.request().url());
        }
        return response;
    }
}
