/*
 * Saved state for resuming the suspended update check. The L$ slots hold values across suspension,
 * and label records where to resume. invokeSuspend re-enters UpdateCheckAgent.internalCheckUpdate,
 * passing this object.
 */
package com.solvefen;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspension state of the update check in {@link UpdateCheckAgent}.
 */
public final class DownloadContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final UpdateCheckAgent this$0;

    public DownloadContinuation(UpdateCheckAgent updateCheckAgent, Continuation<? super DownloadContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = updateCheckAgent;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) throws UpdateResult {
        this.result = result;
        // Sets the sign bit of label while its lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        // The incoming result is stored on this object before re-entry, so internalCheckUpdate
        // reads it from here.
        return UpdateCheckAgent.internalCheckUpdate(this$0, null, null, false, this);
    }
}
