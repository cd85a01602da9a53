package documents;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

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

    private static boolean isTreeUri(Uri uri) {
        try {
            return DocumentsContract.isTreeUri(uri);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
