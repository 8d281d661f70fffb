// Stands in for androidx.core's OnApplyWindowInsetsListener, typed with Ldu.
package com.Cgg;

import android.view.View;

public interface dXq {
    Ldu onApplyWindowInsets(View view, Ldu insets);
}
