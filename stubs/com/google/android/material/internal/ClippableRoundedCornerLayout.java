// Stands in for material's ClippableRoundedCornerLayout (absent from material 1.6.0).
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

public class ClippableRoundedCornerLayout extends FrameLayout {
    public float cornerRadius;

    public ClippableRoundedCornerLayout(Context context) {
        super(context);
    }

    public void updateClipBoundsAndCornerRadius(int left, int top, int right, int bottom, float cornerRadius) {
        this.cornerRadius = cornerRadius;
        // Clips a square-cornered rect from the origin; material clips a rounded path.
        setClipBounds(new Rect(0, 0, right - left, bottom - top));
        invalidate();
    }
}
