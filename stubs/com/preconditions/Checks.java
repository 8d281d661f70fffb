// Stands in for androidx.core's Preconditions.checkArgument (message first).
package com.preconditions;

public final class Checks {
    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
