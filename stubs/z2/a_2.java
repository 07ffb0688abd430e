package z2;

import com.downloader.PRDownloaderConfig;

/**
 * Stand-in for the PRDownloader library: its core under the compiled name, holding the executor a
 * and the configuration that initialize sets.
 */
public final class a_2 {
    private static final a_2 instance = new a_2();

    public final b_2 a = new b_2();
    public PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    public static a_2 a() {
        return instance;
    }
}
