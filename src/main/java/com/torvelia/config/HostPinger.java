/*
 * Measures how long a GET to a host's heartbeat.check path takes, using the shared static
 * OkHttpClient, and wraps the host and the outcome in an XuPingResult. A non-negative value is the
 * round-trip time in milliseconds, -200 means a non-successful response, and -1000 means the
 * request threw or the client was never set.
 */
package com.torvelia.config;

import com.c.data.XuPingResult;

public final class HostPinger {
    /**
     * Must be assigned before ping is called, otherwise every ping reports -1000.
     */
    public static okhttp3.OkHttpClient client;

    static {
        // Runs once, the first time HostPinger is used.
        new com.events.EventChannel();
        com.net.NetworkInit.init();
    }

    public static XuPingResult ping(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "domain");
        // Stays -1000 whenever anything in the try block throws, because the catch only logs the
        // error.
        int i = -1000;
        try {
            String url = kotlin.text.StringsKt.trimEnd(str, new char[]{'/'}) + "/heartbeat.check";
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
            builder.url(url);
            builder.get();
            okhttp3.Request request = builder.build();
            okhttp3.OkHttpClient httpClient = client;
            if (httpClient != null) {
                okhttp3.Response response = httpClient.newCall(request).execute();
                // Used when the response is not successful, so a reachable host that answers with
                // an error code still differs from one that cannot be reached.
                int i2 = -200;
                if (response.isSuccessful()) {
                    // Round-trip time in milliseconds.
                    i2 = (int) (response.receivedResponseAtMillis() - response.sentRequestAtMillis());
                }
                // Closing releases the connection; the body is never read.
                response.close();
                i = i2;
            } else {
                // This throws, and the catch below turns it into the -1000 result.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("okHttpClient");
                throw null;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        FileLog.log("mPing req - end --> " + i);
        return new XuPingResult(str, i);
    }
}
