// Stands in for the constant holder whose class-init read R8 left in ScrollRunnable kind 5.
package com.constants;

public final class Keys {
    public static final String DEFAULT_KEY = "default";
}
