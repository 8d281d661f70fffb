// Stands in for material's MaterialBottomContainerBackHelper (absent from material 1.6.0).
package com.elrivio;

import android.view.View;

public class SlideBackHelper extends BackProgressHelper {
    public SlideBackHelper(View view) {
        super(view);
    }

    public void applyBackProgress(float progress) {
        float scale = 1.0f - 0.1f * progress;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
