package app.ui;

import com.downloader.OnStartOrResumeListener;
import com.s9h.royalstore.DetailsActivity;

/**
 * Start listener for downloads: opens the download dialog
 */
public final class DownloadStartListener implements OnStartOrResumeListener {
    public final DetailsActivity activity;

    public DownloadStartListener(DetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * This runs on every start and on every resume, so the dialog is asked for again after each
     * resume.
     */
    @Override
    public final void onStartOrResume() {
        // onCreateDialog answers this id with the progress dialog.
        activity.showDialog(DetailsActivity.DEFAULT_FLAG);
    }
}
