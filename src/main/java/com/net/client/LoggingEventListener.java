/*
 * Listens to OkHttp call events and logs a warning for each failure event: connect, request,
 * response and whole call. Each warning is tagged with the host from the request URL. Both values
 * of type take the same path in every callback.
 */
package com.net.client;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;
import com.torvelia.config.AppLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

public final class LoggingEventListener extends EventListener {
   /**
    * Selects the branch in each callback, although both branches log the same text.
    */
   public final int type;

   public LoggingEventListener(final int type) {
      super();
      this.type = type;
   }

   @Override
   public final void connectFailed(final Call call, final InetSocketAddress address, final Proxy proxy, final Protocol protocol, final IOException e) {
      switch (this.type) {
         case 0:
            super.connectFailed(call, address, proxy, protocol, e);
            // OkHttp calls connectFailed once per failed connection attempt, so a host with
            // several addresses can log several lines, each naming the address that failed.
            AppLog.warn(call.request().url().host(), "[connectFailed][" + address.getHostString() + "][" + e + "]");
            return;
         default:
            super.connectFailed(call, address, proxy, protocol, e);
            AppLog.warn(call.request().url().host(), "[connectFailed][" + address.getHostString() + "][" + e + "]");
            return;
      }
   }

   @Override
   public final void requestFailed(final Call call, final IOException e) {
      switch (this.type) {
         case 0:
            super.requestFailed(call, e);
            AppLog.warn(call.request().url().host(), "[requestFailed][" + e + "]");
            return;
         default:
            super.requestFailed(call, e);
            AppLog.warn(call.request().url().host(), "[requestFailed][" + e + "]");
            return;
      }
   }

   @Override
   public final void responseFailed(final Call call, final IOException e) {
      switch (this.type) {
         case 0:
            super.responseFailed(call, e);
            AppLog.warn(call.request().url().host(), "[responseFailed][" + e + "]");
            return;
         default:
            super.responseFailed(call, e);
            AppLog.warn(call.request().url().host(), "[responseFailed][" + e + "]");
            return;
      }
   }

   @Override
   public final void callFailed(final Call call, final IOException e) {
      switch (this.type) {
         case 0:
            // Unlike the other three callbacks, this one logs without calling the superclass
            // method first.
            AppLog.warn(call.request().url().host(), "[callFailed][" + e + "]");
            return;
         default:
            AppLog.warn(call.request().url().host(), "[callFailed][" + e + "]");
            return;
      }
   }
}
