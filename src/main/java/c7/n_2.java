package c7;

import com.downloader.OnStartOrResumeListener;
import com.s9h.royalstore.DetailsActivity;

/**
 * Start listener for downloads: opens the download dialog
 */
public final class n_2 implements OnStartOrResumeListener {
    public final DetailsActivity activity;

    public n_2(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartOrResume() {
        // onCreateDialog answers this id with the progress dialog.
        activity.showDialog(DetailsActivity.DEFAULT_FLAG);
    }
}
