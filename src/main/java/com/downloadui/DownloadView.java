package com.downloadui;

/** The screen that asked for an episode download; it tells the user why a download could not start. */
public interface DownloadView {
    void showError(String message);
}
