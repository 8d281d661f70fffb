/*
 * Download listener that holds its progress bar and percent label through weak references, so the
 * dialog's views can still be collected. It posts each update to the UI thread using the bar's
 * context. Both progress and completion go through ProgressUpdateAction.
 */
package com.solvefen;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actions.TaskAction;
import com.threads.UiThreads;

import java.lang.ref.WeakReference;

public final class ProgressViewUpdater implements DownloadListener {
    public final WeakReference<TextView> textRef;
    public final WeakReference<ProgressBar> progressRef;

    public ProgressViewUpdater(ProgressBar progressBar, TextView textView) {
        textRef = new WeakReference<>(textView);
        progressRef = new WeakReference<>(progressBar);
    }

    @Override
    public final void onComplete() {
        // Completion is shown as a 100 percent progress update.
        onProgress(100F);
    }

    @Override
    public final void onProgress(float percent) {
        // The bar also supplies the context, so once it is collected nothing is posted, even if
        // the label remains.
        View progressBar = (ProgressBar) progressRef.get();
        if (progressBar != null) {
            Context it = progressBar.getContext();
            if (it != null) {
                UiThreads.runOnUiThread(it, new ProgressUpdateAction(this, percent));
            }
        }
    }

    @Override
    public final void onStart() {
        View progressBar = (ProgressBar) progressRef.get();
        if (progressBar != null) {
            Context it = progressBar.getContext();
            if (it != null) {
                // Start handling is TaskAction kind 10, run on the UI thread.
                UiThreads.runOnUiThread(it, new TaskAction(this, 10));
            }
        }
    }
}
