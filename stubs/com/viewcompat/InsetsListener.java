// Stands in for androidx.core's OnApplyWindowInsetsListener, typed with InsetsCompat.
package com.viewcompat;

import android.view.View;

public interface InsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
