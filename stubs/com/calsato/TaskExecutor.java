// Stands in for media3's HandlerWrapper.post under the name the noisy-audio receiver calls.
package com.calsato;

public interface TaskExecutor {
    void execute(Runnable task);
}
