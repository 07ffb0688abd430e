/*
 * Puts the download's byte counts, scaled to whole megabytes, on the activity's progress dialog as
 * its maximum and current position.
 */
package app.ui;

import android.app.ProgressDialog;

import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.s9h.royalstore.DetailsActivity;

/**
 * Progress listener for downloads: shows the megabytes done on the download dialog
 */
public final class DownloadProgressListener implements OnProgressListener {
    public final DetailsActivity activity;

    public DownloadProgressListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgress(Progress progress) {
        ProgressDialog progressDialog = activity.progressDialog;
        // Division by 2^20 truncates, so 3.5 MiB gives 3 and an unknown total of -1 gives 0.
        progressDialog.setMax((int) (progress.totalBytes / 1048576));
        progressDialog.setProgress((int) (progress.currentBytes / 1048576));
    }
}
