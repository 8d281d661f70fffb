// Stand-in for the native HTTP transport the API client installs, which cannot load on the JVM:
// the client keeps OkHttp's own transport.
package com.nativehttp;

import okhttp3.OkHttpClient;

public final class NativeHttp {
    private NativeHttp() {
    }

    public static void install(OkHttpClient.Builder builder) {
    }
}
