/*
 * Rewrites each outgoing request according to kind before handing it down the OkHttp chain; the
 * original request stays as it was, since a copy is built from newBuilder.
 */
package com.interceptor;

import com.device.DeviceStore;
import com.lanberio.UserInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Headers of the DI-built clients: kind 0 the user token, 1 the device report, other kinds the client tag "game". */
public final class AppInterceptor implements Interceptor {
    public final int kind;

    public AppInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        switch (kind) {
            case 0:
                // An empty token sends no header at all rather than an empty one; the token is
                // read twice, once to test it and once to send it.
                if (!UserInfo.getToken().isEmpty()) {
                    builder.header("token", UserInfo.getToken());
                }
                break;
            case 1:
                builder.header("device", String.valueOf(DeviceStore.info.getValue()));
                break;
            default:
                builder.tag(String.class, "game");
                break;
        }
        return chain.proceed(builder.build());
    }
}
