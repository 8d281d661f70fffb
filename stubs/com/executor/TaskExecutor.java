// Stands in for an unidentified library executor.
package com.executor;

public interface TaskExecutor {
    void submit(Object task);
}
