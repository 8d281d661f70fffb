// Stands in for appcompat's DrawerArrowDrawable progress field (private there).
package com.drawables;

import android.graphics.drawable.Drawable;

public abstract class FractionDrawable extends Drawable {
    public float fraction;
}
