package com.net.client;

import com.image.BindingParams;
import com.image.ViewHolderBinding;
import com.image.ViewState;
import com.imageload.Listener;
import com.lanberio.ErrorLogger;

/**
 * Image load listener that ignores success and logs errors.
 */
public final class CoilEventListener implements Listener {
   @Override
   public final void onSuccess(final ViewHolderBinding request, final BindingParams result) {
   }

   @Override
   public final void onError(final ViewHolderBinding request, final ViewState result) {
      // Only the message is logged; result.throwable must be non-null.
      ErrorLogger.log("CoilEvent onError ", result.throwable.getMessage());
   }
}
