package com.torvelia.config;

import com.c.data.XuPingResult;

public final class HostPinger {
    public static com.http.HttpClient client;

    static {
        new com.events.EventChannel();
        com.net.NetworkInit.init();
    }

    /**
     * Returns the round-trip milliseconds of GET domain/heartbeat.check. It returns -200 for a
     * non-success status, and -1000 when the request throws or client is unset.
     */
    public static XuPingResult ping(String str) {
        com.runtime.NullChecks.checkParameter(str, "domain");
        int i = -1000;
        try {
            String url = com.text.StringHelper.trimEnd(str, '/') + "/heartbeat.check";
            com.Melvetro.ViewModelLazy builder = new com.Melvetro.ViewModelLazy(9);
            builder.url(url);
            builder.get();
            com.request.HttpRequest request = builder.build();
            com.http.HttpClient httpClient = client;
            if (httpClient != null) {
                com.http.HttpResponse response = httpClient.newCall(request).execute();
                int i2 = -200;
                if (response.isSuccessful()) {
                    // Round-trip time in milliseconds.
                    i2 = (int) (response.receivedAt - response.sentAt);
                }
                i = i2;
            } else {
                // client must be assigned before the first ping. Otherwise this throw is caught
                // and -1000 is returned.
                com.runtime.NullChecks.throwUninitialized("okHttpClient");
                throw null;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        FileLog.log("mPing req - end --> " + i);
        return new XuPingResult(str, i);
    }
}
