/*
 * Static helpers over DocumentFile and the content resolver. fromUri picks the DocumentFile
 * factory by the shape of the URI, and queryForString reads one column from the first row. Query
 * and tree-check failures become null or false rather than exceptions.
 */
package documents;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import docfile.DocumentInfo;

public final class DocumentHelper {
    private DocumentHelper() {
    }

    /** A tree URI (a folder grant) opens as its tree's root document, any other as a single document. */
    public static DocumentInfo fromUri(Context context, Uri uri) {
        if (isTreeUri(uri)) {
            return new DocumentInfo(DocumentFile.fromTreeUri(context, uri), context, 1);
        }
        return new DocumentInfo(DocumentFile.fromSingleUri(context, uri), context, 0);
    }

    /** Reads one string column of a document URI; null when the URI cannot be queried. */
    public static String queryForString(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            // A missing row and an SQL NULL both give null, so callers cannot tell them apart.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        } finally {
            // Closing in finally releases the cursor on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static boolean isTreeUri(Uri uri) {
        // Any RuntimeException from the check counts as not a tree, so the URI opens as a single
        // document.
        try {
            return DocumentsContract.isTreeUri(uri);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
