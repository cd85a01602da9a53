package app.download;

import java.io.File;

/**
 * Callback receiving a file.
 */
public interface FileCallback {
    /**
     * Called with the file.
     *
     * @param file The file
     */
    void onFileReady(File file);
}
