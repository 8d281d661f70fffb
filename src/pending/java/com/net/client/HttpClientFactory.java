package com.net.client;

import android.app.Application;

import com.dns.ClassIdMapper;
import com.events.EventListenerFactory;
import com.func.Func0;
import com.http.LogInterceptor;
import com.http.RetryInterceptor;
import com.http.TagInterceptor;
import com.httpcore.DnsResolver;
import com.httpcore.HttpCache;
import com.httpcore.HttpClient;
import com.httpcore.OkHttpBuilder;
import com.interceptor.TimeoutInterceptor;
import com.nativehttp.NativeHttp;
import com.lanberio.TelemetryInterceptor;
import com.tls.TlsConfigurer;

import java.io.File;
import java.util.ArrayList;

/**
 * Builds one of two clients chosen by i. Case 0 caches under "okhttp"; any other value caches
 * under "api" and gets the full interceptor chain.
 */
public final class HttpClientFactory implements Func0 {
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
      DnsResolver systemDns = DnsResolver.SYSTEM;
      LoggingEventListener eventListener = this.eventListener;
      switch (this.i) {
         case 0: {
            OkHttpBuilder builder = new OkHttpBuilder();
            DnsResolver customDns = ClassIdMapper.customDns;
            // The custom DNS is read once at build time, so later changes do not reach a client
            // already built.
            builder.dns(customDns != null ? customDns : systemDns);
            builder.eventListenerFactory = new EventListenerFactory(eventListener, 10);
            // Separate cache folders keep the two clients' cached responses apart.
            builder.cache = new HttpCache(new File(application.getCacheDir(), "okhttp"));
            TimeoutInterceptor interceptor = new TimeoutInterceptor(9);
            builder.interceptors.add(interceptor);
            TimeoutInterceptor networkInterceptor = new TimeoutInterceptor(6);
            builder.networkInterceptors.add(networkInterceptor);
            return new HttpClient(builder);
         }
         default: {
            OkHttpBuilder builder = new OkHttpBuilder();
            builder.eventListenerFactory = new EventListenerFactory(eventListener, 10);
            DnsResolver customDns = ClassIdMapper.customDns;
            builder.dns(customDns != null ? customDns : systemDns);
            builder.cache = new HttpCache(new File(application.getCacheDir(), "api"));
            TelemetryInterceptor telemetry = new TelemetryInterceptor();
            ArrayList interceptors = builder.interceptors;
            // Application interceptors run in the order added: telemetry, then tag, then log.
            interceptors.add(telemetry);
            interceptors.add(new TagInterceptor("api"));
            interceptors.add(new LogInterceptor(0));
            NativeHttp.install(builder);
            TlsConfigurer.configure(builder, application);
            RetryInterceptor retry = new RetryInterceptor(0);
            ArrayList networkInterceptors = builder.networkInterceptors;
            // Network interceptors also run in the order added: retry first, then the three
            // timeout interceptors.
            networkInterceptors.add(retry);
            networkInterceptors.add(new TimeoutInterceptor(9));
            networkInterceptors.add(new TimeoutInterceptor(3));
            networkInterceptors.add(new TimeoutInterceptor(6));
            return new HttpClient(builder);
         }
      }
   }
}
