/*
 * Unchecked exception that AppInitializer uses to wrap any failure while discovering or creating
 * startup components.
 */
package com.torvelia;

import androidx.annotation.NonNull;

public final class StartupException extends RuntimeException {
    public StartupException(@NonNull String message) {
        super(message);
    }

    public StartupException(@NonNull Throwable throwable) {
        super(throwable);
    }

    public StartupException(@NonNull String message, @NonNull Throwable throwable) {
        super(message, throwable);
    }
}
