package com.common;

/** What an episode download may use: the free bytes of the download folder. */
public final class DownloadConfig {
    public final long availableBytes;

    public DownloadConfig(long availableBytes) {
        this.availableBytes = availableBytes;
    }
}
