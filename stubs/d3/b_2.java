package d3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the PRDownloader library: the queue of running downloads under its compiled name, a
 * by id, b the sequence counter.
 */
public final class b_2 {
    private static final b_2 instance = new b_2();

    public final Map<Integer, f3.a_2> a = new ConcurrentHashMap<>();
    public final AtomicInteger b = new AtomicInteger();

    public static b_2 a() {
        return instance;
    }
}
