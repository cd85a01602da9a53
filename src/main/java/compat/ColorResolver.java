/*
 * Turns a color resource id into an ARGB int, resolved against the context's theme where the
 * platform supports it.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * androidx ContextCompat.getColor under the name the video picker uses.
 */
public final class ColorResolver {

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
