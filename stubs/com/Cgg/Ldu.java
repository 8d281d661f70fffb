// Stands in for androidx.core's WindowInsetsCompat under its obfuscated name (left and right system insets).
package com.Cgg;

import androidx.core.view.WindowInsetsCompat;

public final class Ldu {
    public final WindowInsetsCompat insets;

    public Ldu(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public int AQA() {
        return insets.getSystemWindowInsetLeft();
    }

    public int bk7() {
        return insets.getSystemWindowInsetRight();
    }
}
