/*
 * Handles the download button on the details screen. If destinationFile already exists, it
 * installs straight from dirPath and fileName. Otherwise it makes sure the apks directory exists
 * and, unless the activity's keepApk is set, builds a download task with its listeners. It then
 * gives the task an id derived from its url, directory and file name, registers the task in
 * requestQueue and submits it.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.haxstore.secure.R;
import com.s9h.royalstore.DetailsActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener implementation for download button
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final File destinationFile;
    public final DetailsActivity activity;
    public final String dirPath;
    public final String fileName;
    public final Uri uri;
    public final String url;

    public DownloadClickListener(File destinationFile, DetailsActivity activity, String dirPath, String fileName, Uri uri, String url) {
        this.destinationFile = destinationFile;
        this.activity = activity;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.uri = uri;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.destinationFile, "$destinationFile");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dirPath, "$dirPath");
        Intrinsics.checkNotNullParameter(fileName, "$fileName");
        if (this.destinationFile.exists()) {
            String filePath = new StringBuilder(dirPath).append(File.separator).append(fileName).toString();
            Uri uri = this.uri;
            Intrinsics.checkNotNullExpressionValue(uri, "uri");
            activity.installApk(filePath, uri);
        } else {
            // The directory is created even when keepApk is true; in that case nothing is
            // downloaded and the click has no further effect.
            File directory = new File(activity.getExternalFilesDir(activity.getString(R.string.app_name)), "/apks/");
            if (!directory.exists()) {
                directory.mkdirs();
            }

            if (!activity.keepApk) {
                Intrinsics.checkNotNullParameter(url, "url");
                f3.d_2 fileDownloadRequest = new f3.d_2(url, dirPath, fileName);
                f3.a_2 downloadTask = new f3.a_2(fileDownloadRequest);

                downloadTask.l = new DownloadStartListener(activity);
                downloadTask.m = DownloadPauseListener.instance;
                downloadTask.j = new DownloadProgressListener(activity);
                // DownloadCallback, attached here, is what later dismisses the dialog and installs
                // the finished file.
                downloadTask.k = new DownloadCallback(activity, fileName);

                // The task id is the hash code of the hex MD5 digest of the joined request fields
                String requestUrl = downloadTask.a;
                String requestDirPath = downloadTask.b;
                String requestFileName = downloadTask.c;
                StringBuilder builder = new StringBuilder(requestUrl);
                String separator = File.separator;
                // For url "u", dirPath "d" and fileName "f", the source string is "u/d/f", so the
                // same three values always give the same id.
                String idSource = builder.append(separator).append(requestDirPath).append(separator).append(requestFileName).toString();
                byte[] digest;
                try {
                    digest = MessageDigest.getInstance("MD5").digest(idSource.getBytes("UTF-8"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException("NoSuchAlgorithmException", e);
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException("UnsupportedEncodingException", e);
                }
                StringBuilder hex = new StringBuilder(digest.length * 2);
                for (byte value : digest) {
                    // The mask turns a negative byte into 0 to 255, so -5 becomes 251 and prints
                    // "fb". Values under 16 get a leading zero, so 10 prints "0a". Each byte
                    // therefore gives two hex digits, and the 16 MD5 bytes give 32.
                    int unsigned = value & 0xff;
                    if (unsigned < 16) {
                        hex.append("0");
                    }
                    hex.append(Integer.toHexString(unsigned));
                }
                downloadTask.n = hex.toString().hashCode();
                d3.b_2 requestQueue = d3.b_2.a();
                // The task is stored under its id before it is submitted, and its d field takes
                // the next value of the counter in requestQueue.b.
                requestQueue.a.put(downloadTask.n, downloadTask);
                downloadTask.o = 1;
                downloadTask.d = requestQueue.b.incrementAndGet();
                ((z2.b_2) z2.a_2.a().a).a.submit(new d3.c_2(downloadTask));
            }
        }
    }
}
