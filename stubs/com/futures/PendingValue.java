// Stands in for Guava's AbstractFuture with its value slot visible.
package com.futures;

public class PendingValue {
    public volatile Object value;
    public boolean done;
}
