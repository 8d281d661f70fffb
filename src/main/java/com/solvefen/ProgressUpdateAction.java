/*
 * UI-thread step that writes a percent to the updater's label and progress bar, skipping either
 * view once it has been collected.
 */
package com.solvefen;

import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProgressUpdateAction implements Function0 {
    public final ProgressViewUpdater updater;
    public final float percent;

    public ProgressUpdateAction(ProgressViewUpdater updater, float percent) {
        this.updater = updater;
        this.percent = percent;
    }

    @Override
    public final Object invoke() {
        ProgressViewUpdater updater = this.updater;
        TextView textView = (TextView) updater.textRef.get();
        float percent = this.percent;
        // Truncates rather than rounds: 57.68 gives 576 tenths, shown as 57.6%.
        if (textView != null) {
            // One decimal place
            textView.setText((int) (10 * percent) / 10.0F + "%");
        }
        ProgressBar progressBar = (ProgressBar) updater.progressRef.get();
        if (progressBar != null) {
            // The bar takes the whole-number part, 57 here, out of a max of 100.
            progressBar.setProgress((int) percent);
        }
        return Unit.INSTANCE;
    }
}
