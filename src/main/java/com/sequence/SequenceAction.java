package com.sequence;

import com.torvelia.config.FileLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** kind 15: a new token was issued; it is logged to the file log. */
public final class SequenceAction implements Function1<Object, Object> {
    public final int kind;

    public SequenceAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object token) {
        FileLog.log("token changed " + (token == null ? "" : token.toString().length()));
        return Unit.INSTANCE;
    }
}
