// Stands in for material's AnimationUtils.lerp, called as (start, fraction, end).
package com.interpolation;

import com.google.android.material.animation.AnimationUtils;

public final class Interpolate {
    public static int lerp(int start, float fraction, int end) {
        return AnimationUtils.lerp(start, end, fraction);
    }
}
