package N;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/** A DocumentFile under the name the status scan uses. */
public final class i_2 {

    public final DocumentFile file;

    public i_2(DocumentFile file) {
        this.file = file;
    }

    /** DocumentFile.fromTreeUri. */
    public static i_2 f(Context context, Uri treeUri) {
        return new i_2(DocumentFile.fromTreeUri(context, treeUri));
    }

    /** listFiles. */
    public i_2[] x() {
        DocumentFile[] files = file.listFiles();
        i_2[] result = new i_2[files.length];
        for (int i = 0; i < files.length; i++) {
            result[i] = new i_2(files[i]);
        }
        return result;
    }

    /** length. */
    public long o() {
        return file.length();
    }

    /** getName. */
    public String g() {
        return file.getName();
    }

    /** getUri. */
    public Uri j() {
        return file.getUri();
    }

    /** lastModified. */
    public long n() {
        return file.lastModified();
    }
}
