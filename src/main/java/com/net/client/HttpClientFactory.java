/*
 * Builds a new OkHttpClient on each invoke, choosing between two setups by i. Setup 0 caches under
 * "okhttp" and adds one application interceptor and one network interceptor. Any other value gives
 * the API client: it caches under "api", has a longer interceptor chain, and its builder goes
 * through NativeHttp and TLS setup. Both setups share the given event listener and use
 * ClassIdMapper's custom DNS when it is set.
 */
package com.net.client;

import android.app.Application;

import com.dns.ClassIdMapper;
import kotlin.jvm.functions.Function0;
import com.http.LogInterceptor;
import com.http.RetryInterceptor;
import com.interceptor.TagInterceptor;
import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import com.interceptor.TimeoutInterceptor;
import com.nativehttp.NativeHttp;
import com.lanberio.TelemetryInterceptor;
import com.tls.TlsConfigurer;

import java.io.File;
import java.util.List;

public final class HttpClientFactory implements Function0 {
   public final int i;
   public final LoggingEventListener eventListener;
   public final Application application;

   public HttpClientFactory(LoggingEventListener eventListener, Application application, int i) {
      this.i = i;
      this.eventListener = eventListener;
      this.application = application;
   }

   @Override
   public final Object invoke() {
      Application application = this.application;
      Dns systemDns = Dns.SYSTEM;
      LoggingEventListener eventListener = this.eventListener;
      switch (this.i) {
         case 0: {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            Dns customDns = ClassIdMapper.customDns;
            // The custom DNS is read when the client is built, so a later change only reaches
            // clients built afterwards.
            builder.dns(customDns != null ? customDns : systemDns);
            builder.eventListener(eventListener);
            // 10L * 1024 * 1024 is 10,485,760 bytes, a 10 MiB disk cache in the app's cache
            // directory.
            builder.cache(new Cache(new File(application.getCacheDir(), "okhttp"), 10L * 1024 * 1024));
            TimeoutInterceptor interceptor = new TimeoutInterceptor(9);
            builder.interceptors().add(interceptor);
            TimeoutInterceptor networkInterceptor = new TimeoutInterceptor(6);
            builder.networkInterceptors().add(networkInterceptor);
            return builder.build();
         }
         default: {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.eventListener(eventListener);
            Dns customDns = ClassIdMapper.customDns;
            builder.dns(customDns != null ? customDns : systemDns);
            builder.cache(new Cache(new File(application.getCacheDir(), "api"), 10L * 1024 * 1024));
            TelemetryInterceptor telemetry = new TelemetryInterceptor();
            List interceptors = builder.interceptors();
            // OkHttp runs application interceptors in list order: telemetry first, then the "api"
            // tag, then logging.
            interceptors.add(telemetry);
            interceptors.add(new TagInterceptor("api"));
            interceptors.add(new LogInterceptor(0));
            NativeHttp.install(builder);
            TlsConfigurer.configure(builder, application);
            RetryInterceptor retry = new RetryInterceptor(0);
            List networkInterceptors = builder.networkInterceptors();
            // Network interceptors run in this order for each network request: the retry
            // interceptor first, then the three TimeoutInterceptor instances.
            networkInterceptors.add(retry);
            networkInterceptors.add(new TimeoutInterceptor(9));
            networkInterceptors.add(new TimeoutInterceptor(3));
            networkInterceptors.add(new TimeoutInterceptor(6));
            return builder.build();
         }
      }
   }
}
