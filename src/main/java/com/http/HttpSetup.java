package com.http;

import com.app.AppContext;
import com.nativehttp.NativeHttp;
import com.tls.TlsConfigurer;

import okhttp3.OkHttpClient;

/** The set-up every app client shares: the native transport and the TLS settings. */
public final class HttpSetup {
    private HttpSetup() {
    }

    public static void configure(OkHttpClient.Builder builder) {
        NativeHttp.install(builder);
        TlsConfigurer.configure(builder, AppContext.getApplication());
    }
}
