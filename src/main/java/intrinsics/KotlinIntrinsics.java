/*
 * Static-only passthroughs to Kotlin's Intrinsics and to ContextCompat.
 */
package intrinsics;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static checks the app calls: Kotlin's null checks and the permission check of ContextCompat.
 */
public final class KotlinIntrinsics {
    private KotlinIntrinsics() {
    }

    public static void checkNotNull(Object value, String message) {
        // Throws NullPointerException carrying the message when value is null, and otherwise
        // returns quietly.
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        // Throws when value is null, with a message that names the parameter.
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED). */
    public static int checkSelfPermission(Context context, String permission) {
        // Compare the result with PackageManager.PERMISSION_GRANTED; do not test it as a boolean.
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
