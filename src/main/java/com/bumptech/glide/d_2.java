package com.bumptech.glide;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

/**
 * Static helpers the code reaches under this name: finding a bound child view, the decor-fits
 * flag of a window, one column of a document URI, and two small checks.
 */
public final class d_2 {

    private d_2() {
    }

    /** Finds the view with the given id inside rootView (ViewBindings.findChildViewById). */
    public static <T extends View> T z(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** WindowCompat.setDecorFitsSystemWindows. */
    public static void Z(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    /** Reads one string column of a document URI; null when the URI cannot be queried. */
    public static String R(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Objects.equals. */
    public static boolean x(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Throws IllegalArgumentException when the expression is false. */
    public static void c(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
