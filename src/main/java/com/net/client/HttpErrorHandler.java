/*
 * Wraps ErrorUtil.handleHttpError as a Kotlin Function1, so it can be passed wherever a
 * one-argument callback is expected. The shared INSTANCE can be reused for every such callback.
 */
package com.net.client;

import com.http.ErrorUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HttpErrorHandler extends FunctionReferenceImpl implements Function1 {
   public static final HttpErrorHandler INSTANCE = new HttpErrorHandler();

   public HttpErrorHandler() {
      // The arguments describe the referenced function to Kotlin reflection: arity 1, the owner
      // class, the name and the JVM signature.
      super(1, ErrorUtil.class, "handleHttpError", "handleHttpError(Ljava/lang/Throwable;)V", 1);
   }

   @Override
   public Object invoke(final Object value) {
      // The value must be a Throwable or the cast throws, and the returned value is always Unit.
      this.invoke((Throwable) value);
      return Unit.INSTANCE;
   }

   public final void invoke(final Throwable p0) {
      ErrorUtil.handleHttpError(p0);
   }
}
