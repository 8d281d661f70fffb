// Stands in for androidx.core's WindowInsetsCompat with its impl visible.
package com.viewcompat;

import androidx.core.view.WindowInsetsCompat;

public final class InsetsCompat {
    public static final class Impl {
        private final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        public InsetsCompat consumeSystemInsets() {
            return new InsetsCompat(insets.consumeSystemWindowInsets());
        }
    }

    public final Impl impl;

    public InsetsCompat(WindowInsetsCompat insets) {
        impl = new Impl(insets);
    }
}
