package com.lanberio;

import com.c.data.LineItem;
import com.config.LineManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the user's token with every API call (and the device report with those marked X-DEVICE) and routes the cached calls (marked X-CDN) to the
 * current line's cache domain; the X-CDN / X-DEVICE markers stay local.
 */
public final class TelemetryInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder().removeHeader("X-CDN").removeHeader("X-DEVICE");
        if (request.header("X-DEVICE") != null) {
            builder.header("device", String.valueOf(com.device.DeviceStore.info.getValue()));
        }
        String token = UserInfo.getToken();
        if (!token.isEmpty()) {
            builder.header("token", token);
        }
        LineItem line = LineManager.getCurrentLine();
        HttpUrl cache = line == null ? null : HttpUrl.parse(line.getCache());
        if (request.header("X-CDN") != null && cache != null) {
            builder.url(request.url().newBuilder().scheme(cache.scheme()).host(cache.host()).port(cache.port()).build());
        }
        return chain.proceed(builder.build());
    }
}
