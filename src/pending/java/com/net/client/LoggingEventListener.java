package com.net.client;

import com.httpcall.HttpCall;
import com.httpcore.CallEventListener;
import com.httpcore.RequestUrl;
import com.torvelia.config.AppLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * Logs network failures tagged with the request host. Both type branches behave the same.
 */
public final class LoggingEventListener extends CallEventListener {
   public final int type;

   public LoggingEventListener(final int type) {
      super();
      this.type = type;
   }

   @Override
   public final void connectFailed(final HttpCall call, final InetSocketAddress address, final Proxy proxy, final IOException e) {
      switch (this.type) {
         case 0:
            // The super method is called before logging for connect, request and response
            // failures.
            super.connectFailed(call, address, proxy, e);
            // getHostString returns the host without a reverse DNS lookup.
            AppLog.warn(((RequestUrl) call.request.url).host, "[connectFailed][" + address.getHostString() + "][" + e + "]");
            return;
         default:
            super.connectFailed(call, address, proxy, e);
            AppLog.warn(((RequestUrl) call.request.url).host, "[connectFailed][" + address.getHostString() + "][" + e + "]");
            return;
      }
   }

   @Override
   public final void requestFailed(final HttpCall call, final IOException e) {
      switch (this.type) {
         case 0:
            super.requestFailed(call, e);
            AppLog.warn(((RequestUrl) call.request.url).host, "[requestFailed][" + e + "]");
            return;
         default:
            super.requestFailed(call, e);
            AppLog.warn(((RequestUrl) call.request.url).host, "[requestFailed][" + e + "]");
            return;
      }
   }

   @Override
   public final void responseFailed(final HttpCall call, final IOException e) {
      switch (this.type) {
         case 0:
            super.responseFailed(call, e);
            AppLog.warn(((RequestUrl) call.request.url).host, "[responseFailed][" + e + "]");
            return;
         default:
            super.responseFailed(call, e);
            AppLog.warn(((RequestUrl) call.request.url).host, "[responseFailed][" + e + "]");
            return;
      }
   }

   @Override
   public final void callFailed(final HttpCall call, final IOException e) {
      switch (this.type) {
         case 0:
            // callFailed only logs and does not call the super method, unlike the other three.
            AppLog.warn(((RequestUrl) call.request.url).host, "[callFailed][" + e + "]");
            return;
         default:
            AppLog.warn(((RequestUrl) call.request.url).host, "[callFailed][" + e + "]");
            return;
      }
   }
}
