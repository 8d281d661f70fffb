/*
 * Tracks one download: the lazily resolved target file and already-present length, byte counters,
 * speed, and the listeners told of start and progress. start records the total size and start
 * time, so it must run before onBytesRead, whose speed and percent use both. The percent counts
 * bytes already on disk plus bytes read since start.
 */
package com.solvefen;

import com.actions.TaskAction;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class DownloadTask {
    /**
     * Set by the dismiss and ignore handlers; volatile so that write is visible across threads.
     */
    public volatile boolean cancelled;
    public long startTime;
    public long speed;
    public long lastProgressTime;
    public long downloadedBytes;
    public long totalBytes;
    public final String url;
    public final Lazy fileLazy;
    public final Lazy existingLengthLazy;
    /**
     * Insertion-ordered, so listeners are told in the order they were added, and adding one twice
     * has no effect.
     */
    public final LinkedHashSet listeners;

    public DownloadTask(String url, File dir, String hash) {
        this.url = url;
        // The file is resolved on first use through DispatchTask kind 0, which may delete an older
        // download's file.
        fileLazy = LazyKt.lazy(new DispatchTask(this, 0, dir, hash));
        existingLengthLazy = LazyKt.lazy(new TaskAction(this, 9));
        listeners = new LinkedHashSet<>();
    }

    public final File getFile() {
        return (File) fileLazy.getValue();
    }

    /**
     * Whether the bytes still to download exceed the usable space of the target folder.
     */
    public final boolean hasInsufficientSpace() {
        File parentFile = getFile().getParentFile();
        // With no parent folder, usable space counts as 0, so any remaining bytes report too
        // little space.
        long usable = parentFile != null ? parentFile.getUsableSpace() : 0L;
        // Example: 100 MB total, 40 MB on disk and 50 MB usable gives 60 > 50, so true.
        return totalBytes - getExistingLength() > usable;
    }

    public final void start(long totalBytes) {
        this.totalBytes = totalBytes;
        startTime = System.currentTimeMillis();
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((DownloadListener) iterator.next()).onStart();
        }
    }

    /**
     * Adds read bytes; speed and progress are reported at most every 900 ms.
     */
    public final void onBytesRead(long bytes, long now) {
        long downloaded = downloadedBytes + bytes;
        downloadedBytes = downloaded;
        // Strictly more than 900 ms must pass; lastProgressTime starts at 0, so the first call
        // reports.
        if (now - lastProgressTime > 900L) {
            lastProgressTime = now;
            // Bytes per second over the whole run: 3,000,000 bytes read 1,500 ms after start gives
            // 2,000,000. max(1, …) keeps the divisor at least 1.
            speed = 1000 * downloaded / Math.max(1, now - startTime);
            // Example: 40 bytes on disk plus 10 read of 100 total gives 50.0.
            float percent = (getExistingLength() + downloaded) * 100.0F / totalBytes;
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ((DownloadListener) iterator.next()).onProgress(percent);
            }
        }
    }

    public final long getExistingLength() {
        return ((Number) existingLengthLazy.getValue()).longValue();
    }
}
