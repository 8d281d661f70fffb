// Stands in for androidx.tracing.Trace under the name the startup copy calls.
package com.platform;

import androidx.tracing.Trace;

public final class Tracing {
    public static boolean isTracing() {
        return Trace.isEnabled();
    }

    public static void beginSection(String name) {
        Trace.beginSection(name);
    }
}
