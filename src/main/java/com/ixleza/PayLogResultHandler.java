/*
 * Applies one page of pay orders, or the error from loading it, to PayLogActivity. The refresh
 * flag marks a load from the top. Only such a load changes the screen state and the static
 * RetryInterceptor.failureCount. Later pages report through the adapter's load-more state instead.
 * Kind 0 takes a XuSimpleResult holding a PayOrderList, and any other kind takes a Throwable.
 */
package com.ixleza;

import com.c.data.XuSimpleResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.http.RetryInterceptor;
import com.solrenix.film.sb.data.PayOrderList;
import com.solrenix.film.sb.ui.PayLogActivity;
import com.state.StateController;

public final class PayLogResultHandler implements Function1 {
    public final int kind;
    /**
     * True for a load from the top and false for a load-more page. It decides whether the state
     * view and the counter are touched.
     */
    public final boolean refresh;
    public final PayLogActivity activity;

    public PayLogResultHandler(boolean z, PayLogActivity payLogActivity, int i) {
        this.kind = i;
        this.refresh = z;
        this.activity = payLogActivity;
    }

    @Override // com.function.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PayLogActivity this$0 = this.activity;
        boolean z = this.refresh;
        switch (kind) {
            case 0:
                XuSimpleResult it = (XuSimpleResult) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // For load-more pages the counter and the state view are left as they are.
                if (z) {
                    RetryInterceptor.failureCount = 0;
                    if (it.isSuccess()) {
                        ((StateController) this$0.stateController.getValue()).showContent();
                    } else {
                        ((StateController) this$0.stateController.getValue()).showError();
                    }
                }
                if (it.isSuccess()) {
                    // Load-more is switched on at the first successful page if it was off, so it
                    // stays enabled for later pages.
                    if (!this$0.adapter.loadMoreEnabled) {
                        this$0.adapter.setLoadMoreEnabled(true);
                    }
                    // getNext must not be null. A next value of length 0 passes false as the
                    // has-more argument, for example "" gives false and "abc" gives true. The
                    // refresh flag is passed through as the last argument.
                    this$0.adapter.setNextCursor(((PayOrderList) it.getData()).getNext());
                    this$0.adapter.submitPage(((PayOrderList) it.getData()).getItems(), ((PayOrderList) it.getData()).getNext().length() > 0, z);
                }
                return unit;
            default:
                Throwable it2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // an empty list on refresh shows the error state, otherwise only the load-more fails
                if (z && this$0.adapter.getItems().isEmpty()) {
                    // Only the full-screen error path raises the counter; a failed load-more page
                    // leaves it unchanged.
                    RetryInterceptor.failureCount++;
                    ((StateController) this$0.stateController.getValue()).showError();
                } else {
                    // Used for every load-more failure, and also for a refresh failure when items
                    // are already on screen.
                    this$0.adapter.loadMoreFail();
                }
                return unit;
        }
    }
}
