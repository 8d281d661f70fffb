/*
 * Holds the saved state of a suspended SourceRepository.fetch call. When resumed, invokeSuspend
 * stores the incoming result, sets the sign bit of label to mark the call as a resume, and calls
 * fetch again with this same object so it can continue from where it stopped.
 */
package com.cinema;

import kotlin.coroutines.Continuation;
import com.suspend.SuspendBlock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CinemaSourceContinuation extends SuspendBlock {
    Object savedState;
    /**
     * The low bits store the suspension point, and the sign bit is set on each resume.
     */
    int label;
    Object result;
    final SourceRepository this$0;

    public CinemaSourceContinuation(SourceRepository repository, Continuation<? super CinemaSourceContinuation> callback) {
        super((Continuation) callback);
        this.this$0 = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SourceRepository.fetch(this.this$0, this);
    }
}
