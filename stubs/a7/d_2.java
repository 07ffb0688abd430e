package a7;

/**
 * Stand-in for the Kotlin runtime's string builder helper under its compiled name.
 */
public final class d_2 {
    public static StringBuilder q(String start) {
        return new StringBuilder(start);
    }
}
