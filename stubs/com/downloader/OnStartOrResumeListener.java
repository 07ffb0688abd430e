package com.downloader;

/**
 * Stand-in for the PRDownloader library: told on the main thread when a download starts.
 */
public interface OnStartOrResumeListener {
    void onStartOrResume();
}
