package com.downloader;

/**
 * Stand-in for the PRDownloader library: the public form of the completion listener y2.a_2.
 */
public interface OnDownloadListener extends y2.a_2 {
    void onDownloadComplete();

    void onError(Error error);

    @Override
    default void b() {
        onDownloadComplete();
    }

    @Override
    default void a(Error error) {
        onError(error);
    }
}
