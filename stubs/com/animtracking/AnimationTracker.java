// Stands in for material's package-private FAB motion AnimatorTracker.
package com.animtracking;

import android.animation.Animator;

public class AnimationTracker {
    public Animator current;

    public void onStart(Animator animator) {
        current = animator;
    }

    public void onCancel() {
        current = null;
    }

    public void onEnd() {
        current = null;
    }
}
