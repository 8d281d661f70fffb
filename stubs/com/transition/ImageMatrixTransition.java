// Stands in for androidx.transition's ChangeImageTransform as a BaseTransition.
package com.transition;

import android.animation.Animator;
import android.view.ViewGroup;

import androidx.transition.ChangeImageTransform;
import androidx.transition.TransitionValues;

public class ImageMatrixTransition extends BaseTransition {
    /**
     * Each step goes to a separate ChangeImageTransform, which gets none of this transition's
     * settings.
     */
    private final ChangeImageTransform inner = new ChangeImageTransform();

    @Override
    public void captureStartValues(TransitionValues values) {
        inner.captureStartValues(values);
    }

    @Override
    public void captureEndValues(TransitionValues values) {
        inner.captureEndValues(values);
    }

    @Override
    public Animator createAnimator(ViewGroup root, TransitionValues start, TransitionValues end) {
        return inner.createAnimator(root, start, end);
    }
}
