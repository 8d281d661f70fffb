// Stands in for material's internal ViewUtils.isLayoutRtl under its obfuscated name.
package com.IKo;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

public final class hwY {
    public static boolean NoZ(View view) {
        return ViewUtils.isLayoutRtl(view);
    }
}
