// Stands in for PhotoPreview's enter-transition listener (the library is not served).
package com.preview;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public class PreviewAction extends TransitionListenerAdapter {
    public final Object owner;
    public final int kind;

    public PreviewAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }
}
