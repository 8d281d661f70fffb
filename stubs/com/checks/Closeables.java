// Stands in for media3's Assertions.checkState.
package com.checks;

import androidx.media3.common.util.Assertions;

public final class Closeables {
    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }
}
