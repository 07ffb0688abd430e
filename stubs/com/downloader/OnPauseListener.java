package com.downloader;

/**
 * Stand-in for the PRDownloader library: told when a download pauses (nothing pauses one here).
 */
public interface OnPauseListener {
    void onPause();
}
