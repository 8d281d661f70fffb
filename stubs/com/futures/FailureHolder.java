// Stands in for Guava's AbstractFuture.Failure.
package com.futures;

public final class FailureHolder {
    public final Throwable exception;

    public FailureHolder(Throwable exception) {
        this.exception = exception;
    }
}
