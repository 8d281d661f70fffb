// Stands in for kotlin's Continuation (resumeWith).
package com.coroutine;

public interface Resumable {
    void resumeWith(Object result);
}
