package com.downloader;

/**
 * Stand-in for the PRDownloader library: told of the progress on the main thread.
 */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
