// Stands in for material's package-private StateListAnimator.
package com.animholder;

import android.animation.ValueAnimator;

public class AnimatorHolder {
    public ValueAnimator runningAnimator;
}
