// Stands in for androidx.transition's TransitionSet under the names the preview copy calls.
package com.transition;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

public class TransitionGroup extends TransitionSet {
    public TransitionGroup add(Transition transition) {
        addTransition(transition);
        return this;
    }
}
