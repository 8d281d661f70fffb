// Stands in for play-services' TaskCompletionSource.
package com.calsato;

public class TaskSource {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.result = result;
    }
}
