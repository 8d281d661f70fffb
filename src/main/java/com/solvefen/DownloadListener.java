package com.solvefen;

public interface DownloadListener {
    void onStart();

    void onProgress(float percent);

    void onComplete();
}
