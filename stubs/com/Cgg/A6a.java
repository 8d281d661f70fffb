// Stands in for androidx.core's ViewCompat.requestApplyInsets under its obfuscated name.
package com.Cgg;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class A6a {
    public static void bk7(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
