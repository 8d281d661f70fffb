// Stands in for Compose's requireCoordinator check (Compose is not served).
package com.layout;

public final class Coordinators {
    public static Object require(Object node, int kind) {
        return node;
    }
}
