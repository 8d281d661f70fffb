package com.tls;

import android.app.Application;

import okhttp3.OkHttpClient;

/** TLS set-up of the API client: the platform's trust store and OkHttp's default specs are kept. */
public final class TlsConfigurer {
    private TlsConfigurer() {
    }

    public static void configure(OkHttpClient.Builder builder, Application application) {
    }
}
