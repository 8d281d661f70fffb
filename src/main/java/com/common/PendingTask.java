/*
 * Runs as a coroutine body that fetches the marketing config through a blocking execute() call. It
 * saves the result to MarketingStore. A null body or any exception leaves the saved info as it
 * was, and exceptions are only logged.
 */
package com.common;

import com.api.ConfigApi;
import com.c.marketing.base.AppMarketingInfo;
import com.marketing.MarketingStore;
import com.network.ApiClient;
import com.torvelia.config.AppLog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** After a membership change: fetches the ad places again (they depend on the member kind). Runs blocking. */
public final class PendingTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public PendingTask(Continuation<?> completion) {
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        try {
            AppMarketingInfo info = ApiClient.create(ConfigApi.class).fetchConfig().execute().body();
            if (info != null) {
                MarketingStore.save(info);
            }
        } catch (Exception e) {
            AppLog.debug("member marketing " + e);
        }
        return Unit.INSTANCE;
    }
}
