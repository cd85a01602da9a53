// Stand-in for the Fetch2 downloader (not served): the storage resolver; it creates a download's file and folders.
package fetchcore;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public final class FileStore {
    public final Context context;
    public final String tempDir;

    public FileStore(Context context, String tempDir) {
        this.context = context;
        this.tempDir = tempDir;
    }

    /** Makes sure the file and its parent folders exist. */
    public File createFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists()) {
            throw new IOException("cannot create folder " + parent);
        }
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create file " + file);
        }
        return file;
    }
}
