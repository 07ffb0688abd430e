/*
 * Reacts to the end of an APK download started from DetailsActivity. On success it closes the
 * progress dialog, records the APK path on the activity, relabels the download button "Install",
 * marks the download finished and starts the install. On failure it only reports the error.
 */
package app.ui;

import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.haxstore.secure.R;
import com.s9h.royalstore.DetailsActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback implementation for download
 */
public final class DownloadCallback implements OnDownloadListener {
    public final DetailsActivity activity;
    public final String fileName;

    public DownloadCallback(DetailsActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onDownloadComplete() {
        System.out.println("completed");
        activity.progressDialog.dismiss();
        // The path is built the same way the download directory is made. For example, fileName
        // "game.apk" gives "<external files dir>/apks/game.apk", because File drops the slashes
        // around apks.
        String dir = new File(activity.getExternalFilesDir(activity.getString(R.string.app_name)), "/apks/").getAbsolutePath();
        activity.apkPath = new StringBuilder(dir).append(File.separator).append(fileName).toString();
        // apkPath has to be set first, because the file URI is built from it.
        Uri uri = Uri.parse(Intrinsics.stringPlus("file://", activity.apkPath));
        ((TextView) activity.getCachedView(R.id.download)).setText("Install");
        Toast.makeText(activity.getApplicationContext(), "Download complete", Toast.LENGTH_SHORT).show();
        activity.downloadFinished = true;
        String filePath = activity.apkPath;
        Intrinsics.checkNotNullExpressionValue(uri, "uri");
        activity.installApk(filePath, uri);
    }

    /**
     * Errors are printed, the download dialog closes and a toast shows the error. The button text
     * and downloadFinished stay unchanged.
     */
    @Override
    public void onError(Error error) {
        System.out.println(Intrinsics.stringPlus("Error ", error));
        activity.progressDialog.dismiss();
        Toast.makeText(activity, error.serverErrorMessage, Toast.LENGTH_SHORT).show();
    }
}
