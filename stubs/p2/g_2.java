package p2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the Kotlin runtime's Intrinsics under its compiled name; hands on to kotlin-stdlib.
 */
public final class g_2 {
    public static void j(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void i(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static String x(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }

    public static void y(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static boolean g(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
