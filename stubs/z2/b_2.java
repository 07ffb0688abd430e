package z2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the PRDownloader library: the executor that downloads run on, under its compiled name.
 */
public final class b_2 {
    public final ExecutorService a = Executors.newCachedThreadPool();
}
