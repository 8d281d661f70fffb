/*
 * A Function0 whose kind decides how owner is cast: kind 9 treats it as a DownloadTask, and any
 * other kind as a ProgressViewUpdater.
 */
package com.actions;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvefen.DownloadTask;
import com.solvefen.ProgressViewUpdater;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 9: length of the task's file already on disk. Kind 10: resets the progress views at download start. */
public final class TaskAction implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public TaskAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 9) {
            File file = ((DownloadTask) owner).getFile();
            // A file that does not exist counts as 0 bytes; either way the length comes back boxed
            // as a Long.
            return file.exists() ? file.length() : 0L;
        }
        // The views are held through weak references and may already be collected, so each one is
        // reset only if it is still there.
        ProgressViewUpdater updater = (ProgressViewUpdater) owner;
        TextView text = updater.textRef.get();
        if (text != null) {
            text.setText("0.0%");
        }
        ProgressBar bar = updater.progressRef.get();
        if (bar != null) {
            bar.setProgress(0);
        }
        return Unit.INSTANCE;
    }
}
