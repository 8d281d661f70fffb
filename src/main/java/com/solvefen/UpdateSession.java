/*
 * Fixed bundle of update info, its download task and the callback that starts the download, shared
 * by the dialog's click and dismiss listeners.
 */
package com.solvefen;

import com.c.update.UpdateInfo;

public final class UpdateSession {
    public final UpdateInfo info;
    public final DownloadTask task;
    public final DownloadStarter callback;

    public UpdateSession(UpdateInfo info, DownloadTask task, DownloadStarter callback) {
        this.info = info;
        this.task = task;
        this.callback = callback;
    }
}
