// Stands in for a material text-field end-icon delegate that fades its icon (package-private there).
package com.endicon;

import android.animation.Animator;

public abstract class FadingIconDelegate extends IconDelegate {
    public Animator followUpAnimator;

    public abstract void refreshIcon();
}
