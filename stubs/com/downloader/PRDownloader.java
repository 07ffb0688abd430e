package com.downloader;

import android.content.Context;

import f3.d_2;

/**
 * Stand-in for the PRDownloader library: its entry point. download gives the request builder that
 * the compiled code names f3.d_2; the work happens in d3.c_2.
 */
public final class PRDownloader {
    /**
     * Context unused, unlike PRDownloader.
     */
    public static void initialize(Context context, PRDownloaderConfig config) {
        z2.a_2.a().config = config;
    }

    public static d_2 download(String url, String dirPath, String fileName) {
        return new d_2(url, dirPath, fileName);
    }
}
