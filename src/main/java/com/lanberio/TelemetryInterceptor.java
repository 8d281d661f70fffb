package com.lanberio;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Sends the user's token with every API call; the X-CDN / X-DEVICE markers stay local. */
public final class TelemetryInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder().removeHeader("X-CDN").removeHeader("X-DEVICE");
        String token = UserInfo.getToken();
        if (!token.isEmpty()) {
            builder.header("token", token);
        }
        return chain.proceed(builder.build());
    }
}
