package h7;

/**
 * Stand-in for Gson's Excluder under its compiled name: p is the default excluder, which Gson
 * applies when nothing else is set.
 */
public final class j_2 {
    public static final j_2 p = new j_2();
}
