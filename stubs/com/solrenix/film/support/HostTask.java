// Stands in for the media3 extractor host's posted end-of-tracks runnable.
package com.solrenix.film.support;

public final class HostTask implements Runnable {
    private final ExtractionHost host;

    public HostTask(ExtractionHost host, int kind) {
        this.host = host;
    }

    @Override
    public void run() {
        host.tracksEnded = true;
    }
}
