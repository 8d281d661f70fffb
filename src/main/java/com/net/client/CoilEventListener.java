/*
 * Logs the error message of failed Coil image requests; the start, cancel and success callbacks do
 * nothing.
 */
package com.net.client;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;
import com.lanberio.ErrorLogger;

public final class CoilEventListener implements ImageRequest.Listener {
   @Override
   public final void onStart(final ImageRequest request) {
   }

   @Override
   public final void onCancel(final ImageRequest request) {
   }

   @Override
   public final void onSuccess(final ImageRequest request, final SuccessResult result) {
   }

   @Override
   public final void onError(final ImageRequest request, final ErrorResult result) {
      // Only the throwable's message is logged, so the request itself is not recorded.
      ErrorLogger.log("CoilEvent onError ", result.getThrowable().getMessage());
   }
}
