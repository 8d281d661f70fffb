// Stands in for androidx.transition's Transition with its target list visible.
package com.transition;

import android.view.View;

import androidx.transition.Transition;

import java.util.List;

public abstract class BaseTransition extends Transition {
    public final List<View> targetViews = getTargets();
}
