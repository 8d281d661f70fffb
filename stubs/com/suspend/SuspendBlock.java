// Stands in for kotlin's ContinuationImpl (internal to the stdlib) under the name the compiled
// suspend state machines extend.
package com.suspend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class SuspendBlock extends ContinuationImpl {
    public SuspendBlock(Continuation<Object> completion) {
        super(completion);
    }
}
