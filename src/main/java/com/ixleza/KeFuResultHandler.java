/*
 * Applies the result or error of a list load to KeFuActivity. Kind 0 takes a XuSimpleResult and
 * any other kind takes a Throwable. Both branches update the static RetryInterceptor.failureCount,
 * which the result branch resets to zero and the error branch raises by one.
 */
package com.ixleza;

import com.c.data.XuSimpleResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.adapter.AdapterHelper;
import com.http.RetryInterceptor;
import com.solrenix.film.sb.ui.KeFuActivity;

import java.util.List;

public final class KeFuResultHandler implements Function1 {
    public final int kind;
    public final KeFuActivity activity;

    public KeFuResultHandler(KeFuActivity keFuActivity, int i) {
        this.kind = i;
        this.activity = keFuActivity;
    }

    @Override // com.function.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        KeFuActivity this$0 = this.activity;
        switch (kind) {
            case 0:
                XuSimpleResult it = (XuSimpleResult) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Reset even when isSuccess is false, because a reply did arrive.
                RetryInterceptor.failureCount = 0;
                // The state view switches before the items are set. On failure the adapter keeps
                // whatever items it already had behind the error view.
                if (it.isSuccess()) {
                    this$0.getStateController().showContent();
                } else {
                    this$0.getStateController().showError();
                }
                if (it.isSuccess()) {
                    // getData is cast to List and handed to the adapter only on success.
                    AdapterHelper.setItems(this$0.adapter, (List) it.getData());
                }
                return unit;
            default:
                Throwable it2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                RetryInterceptor.failureCount++;
                // An error always shows the error state, whatever the adapter currently holds.
                this$0.getStateController().showError();
                return unit;
        }
    }
}
