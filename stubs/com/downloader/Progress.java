package com.downloader;

/**
 * Stand-in for the PRDownloader library: bytes written so far, of the total (-1 when unknown).
 */
public final class Progress {
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
