/*
 * Marks each request with this client's name under the String key, for code that reads request
 * tags; a later String tag replaces this one, and none of it reaches the server.
 */
package com.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Tags every request with the client's name ("api", "game"). */
public final class TagInterceptor implements Interceptor {
    public final String tag;

    public TagInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().tag(String.class, tag).build());
    }
}
