package d3;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the PRDownloader library: one download under its compiled name. Fetches the url into
 * dirPath/fileName with the configured timeouts, tells the request's listeners on the main thread
 * and then leaves the queue. A failed download leaves no file.
 */
public final class c_2 implements Runnable {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private final f3.a_2 request;

    public c_2(f3.a_2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        PRDownloaderConfig config = z2.a_2.a().config;
        OkHttpClient timed = client.newBuilder()
                .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .build();
        File file = new File(request.b, request.c);
        main.post(() -> {
            if (request.l != null) request.l.onStartOrResume();
        });
        try (Response response = timed.newCall(new Request.Builder().url(request.a).build()).execute()) {
            if (!response.isSuccessful()) {
                fail(response.message());
                return;
            }
            long total = response.body().contentLength();
            file.getParentFile().mkdirs();
            // Writes straight into dirPath/fileName as the bytes arrive, so a partial file can be
            // seen during the download; PRDownloader writes to a temporary file and renames it on
            // completion.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long current = 0;
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    current += read;
                    Progress progress = new Progress(current, total);
                    main.post(() -> {
                        if (request.j != null) request.j.onProgress(progress);
                    });
                }
            }
            main.post(() -> request.k.onDownloadComplete());
        } catch (IOException e) {
            file.delete();
            fail(e.toString());
        } finally {
            b_2.a().a.remove(request.n);
        }
    }

    private void fail(String message) {
        Error error = new Error(message);
        main.post(() -> request.k.onError(error));
    }
}
