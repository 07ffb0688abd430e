package app.ui;

import com.downloader.OnPauseListener;

/**
 * Pause listener for downloads, which does nothing
 */
public final class DownloadPauseListener implements OnPauseListener {
    /**
     * instance of DownloadPauseListener
     */
    public static final DownloadPauseListener instance = new DownloadPauseListener();

    /**
     * Nothing to do on pause, so the dialog keeps its last progress.
     */
    @Override
    public final void onPause() {

    }
}
