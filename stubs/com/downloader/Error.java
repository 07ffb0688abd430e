package com.downloader;

/**
 * Stand-in for the PRDownloader library: why a download failed, the server's status message or the
 * connection's exception.
 */
public final class Error {
    public final String serverErrorMessage;

    public Error(String serverErrorMessage) {
        this.serverErrorMessage = serverErrorMessage;
    }

    @Override
    public String toString() {
        return "Error(" + serverErrorMessage + ")";
    }
}
