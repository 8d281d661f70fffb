// Stands in for kotlin.Result's createFailure (runCatching's failure branch).
package com.result;

public final class ResultKit {
    public static Object failure(Throwable thrown) {
        return kotlin.ResultKt.createFailure(thrown);
    }
}
