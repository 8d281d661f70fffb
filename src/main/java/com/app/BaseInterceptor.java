/*
 * An OkHttp interceptor that puts the stored user token into a "token" request header.
 */
package com.app;

import com.lanberio.UserInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Sends the signed-in user's token with every call of the client. */
public final class BaseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = UserInfo.getToken();
        // An empty token sends the request unchanged, so no empty header is set; header() replaces
        // any token header the request already has.
        if (token.isEmpty()) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("token", token).build());
    }
}
