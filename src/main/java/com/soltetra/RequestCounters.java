/*
 * Holds one static AtomicInteger counter, starting at zero and shared across the process.
 */
package com.soltetra;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class RequestCounters {
    public static final AtomicInteger counter = new AtomicInteger(0);
}
