// Stands in for kotlin.Result's createFailure (runCatching's failure branch).
package com.result;

public final class ResultKit {
    public static final int CLASS_INIT = 0;

    public static Object failure(Throwable thrown) {
        return kotlin.ResultKt.createFailure(thrown);
    }
}
