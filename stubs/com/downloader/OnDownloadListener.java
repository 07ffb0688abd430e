package com.downloader;

/**
 * Stand-in for the PRDownloader library: told on the main thread when a download completes or fails.
 */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
