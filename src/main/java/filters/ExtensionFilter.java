/*
 * Picks files of a split folder by extension for File.listFiles: kinds 5 and 7 accept names ending
 * in .txt, and every other kind accepts names ending in .mp4.
 */
package filters;

import java.io.File;
import java.io.FileFilter;

/** Files of a split folder by kind: 6 the .mp4 parts, 5 and 7 the .txt caption. */
public final class ExtensionFilter implements FileFilter {

    public final int kind;

    public ExtensionFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        // Lowercasing first lets CLIP.MP4 match as well as clip.mp4.
        String name = file.getName().toLowerCase();
        if (kind == 5 || kind == 7) {
            return name.endsWith(".txt");
        }
        return name.endsWith(".mp4");
    }
}
