/*
 * Renames three Kotlin Intrinsics calls.
 */
package kotlinsupport;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics checks under the names the download code calls. */
public final class KotlinIntrinsics {
    private KotlinIntrinsics() {
    }

    public static void requireParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireValue(Object value, String name) {
        // Checks a value returned by an expression rather than a parameter, and throws on null
        // with name in the message.
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe equality: two nulls are equal, and otherwise the result is
        // first.equals(second).
        return Intrinsics.areEqual(first, second);
    }
}
