package com.net

import com.app.AppContext
import com.net.client.HttpClientFactory
import com.net.client.LoggingEventListener
import com.torvelia.config.HostPinger
import okhttp3.OkHttpClient

/** Sets up the plain client ("okhttp" cache) used for line pings. */
object NetworkInit {
    @JvmStatic
    fun init() {
        HostPinger.client = HttpClientFactory(LoggingEventListener(0), AppContext.application, 0).invoke() as OkHttpClient
    }
}
