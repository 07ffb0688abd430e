package f3;

import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the PRDownloader library: the download request under its compiled name. a url, b
 * dirPath, c fileName, d sequence, j/k/l/m the progress, completion, start and pause listeners,
 * n id, o status (1 queued).
 */
public final class a_2 {
    public final String a;
    public final String b;
    public final String c;
    public int d;
    public OnProgressListener j;
    public OnDownloadListener k;
    public OnStartOrResumeListener l;
    public OnPauseListener m;
    public int n;
    public int o;

    public a_2(d_2 builder) {
        this.a = builder.url;
        this.b = builder.dirPath;
        this.c = builder.fileName;
    }

    public a_2 setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.l = listener;
        return this;
    }

    public a_2 setOnProgressListener(OnProgressListener listener) {
        this.j = listener;
        return this;
    }

    /**
     * Queues the download and returns its id, the hash code of the hex MD5 of url, dirPath and
     * fileName joined by the separator.
     */
    public int start(OnDownloadListener listener) {
        this.k = listener;
        String idSource = a + File.separator + b + File.separator + c;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(idSource.getBytes(StandardCharsets.UTF_8));
            this.n = String.format("%032x", new BigInteger(1, digest)).hashCode();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        }
        d3.b_2 queue = d3.b_2.a();
        queue.a.put(n, this);
        this.o = 1;
        // The sequence orders nothing here; PRDownloader's queue runs requests by priority, then
        // sequence.
        this.d = queue.b.incrementAndGet();
        z2.a_2.a().a.a.submit(new d3.c_2(this));
        return n;
    }
}
