/*
 * Holds the suspended state of StartupLoader.load. When resumed, it stores the result, flags the
 * label, and calls load again with itself, so load can pick up at its saved step.
 */
package com.torvelia.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final StartupLoader this$0;

    public ResumeContinuation(StartupLoader loader, kotlin.coroutines.Continuation<? super ResumeContinuation> handle) {
        super((kotlin.coroutines.Continuation) handle);
        this.this$0 = loader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit tells load that this continuation is being resumed rather than
        // passed in fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
