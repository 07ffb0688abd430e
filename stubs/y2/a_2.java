package y2;

import com.downloader.Error;

/**
 * Stand-in for the PRDownloader library: its completion listener under the compiled name; b on
 * completion, a on failure, both on the main thread.
 */
public interface a_2 {
    void b();

    void a(Error error);
}
