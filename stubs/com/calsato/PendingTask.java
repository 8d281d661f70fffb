// Stands in for play-services' Task.
package com.calsato;

public class PendingTask {
    public Object result;
}
