// Stands in for kotlin's Continuation as Retrofit's await resumes it.
package com.awaiting;

public interface Awaiter {
    void resumeWith(Object result);
}
