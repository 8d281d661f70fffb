// Stands in for material's TextDrawableHelper.TextDrawableDelegate; the chip drawable ignores text-size changes.
package com.textdraw;

import com.google.android.material.internal.TextDrawableHelper;

public interface TextDelegate extends TextDrawableHelper.TextDrawableDelegate {
    @Override
    default void onTextSizeChange() {
    }
}
