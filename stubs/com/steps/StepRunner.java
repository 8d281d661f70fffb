// Stands in for androidx.transition's Transition end step (its end() is package-private).
package com.steps;

public interface StepRunner {
    void finishStep();
}
