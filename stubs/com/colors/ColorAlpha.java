// Stands in for androidx.core's ColorUtils.setAlphaComponent under the name the drawer scrim calls.
package com.colors;

import androidx.core.graphics.ColorUtils;

public final class ColorAlpha {
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
