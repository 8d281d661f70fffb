// Stands in for Compose's internal error helpers (throwIllegalStateException).
package com.errors;

public class ErrorReporter {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
