// Stands in for retrofit2's package-private Utils.throwIfFatal.
package com.rest;

public final class RestUtils {
    /**
     * ThreadDeath passes here, while retrofit rethrows it too.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
