package com.interceptor;

import java.io.IOException;

import kotlin.jvm.functions.Function0;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Runs onRequest before each call and sends the app version (from version) as the "version"
 * header; a 401 answer means the game session is gone, so onUnauthorized syncs the account again.
 */
public final class ConfigInterceptor implements Interceptor {
    public final Function0<?> onRequest;
    public final Function0<?> onUnauthorized;
    public final Function0<?> version;
    public final int kind;

    public ConfigInterceptor(Function0<?> onRequest, Function0<?> onUnauthorized, Function0<?> version, int kind) {
        this.onRequest = onRequest;
        this.onUnauthorized = onUnauthorized;
        this.version = version;
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        onRequest.invoke();
        Response response = chain.proceed(chain.request().newBuilder().header("version", String.valueOf(version.invoke())).build());
        if (response.code() == 401) {
            onUnauthorized.invoke();
        }
        return response;
    }
}
