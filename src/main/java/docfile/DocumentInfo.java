/*
 * Bundles a DocumentFile with the context it was opened with; uri is read from the file once, at
 * construction.
 */
package docfile;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * A document as DocumentFile sees it: its document URI, the context it is read with, and its
 * type (0 = a single document, 1 = a document of a granted tree).
 */
public final class DocumentInfo {
    public final DocumentFile file;
    public final Uri uri;
    public final Context context;
    public final int type;

    public DocumentInfo(DocumentFile file, Context context, int type) {
        this.file = file;
        this.uri = file.getUri();
        this.context = context;
        // DocumentHelper passes 1 for tree URIs and 0 otherwise.
        this.type = type;
    }
}
