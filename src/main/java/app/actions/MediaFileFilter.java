/*
 * Selects files for directory listings according to filterType. Types 0, 4 and 6 accept .mp4
 * names, and types 1 and 3 accept .jpg or .mp4. Type 2 accepts any directory, while type 5 and any
 * other value accept directories whose names end in _split. Types 0 to 4 ignore case and the
 * others do not; for example, CLIP.MP4 passes type 0 but not type 6.
 */
package app.actions;

import java.io.File;
import java.io.FileFilter;

public final class MediaFileFilter implements FileFilter {

    public final int filterType;

    public MediaFileFilter(int i) {
        this.filterType = i;
    }

    @Override
    public final boolean accept(File file) {
        switch (this.filterType) {
            case 0:
                return file.getName().toLowerCase().endsWith(".mp4");

            case 1:
                return file.getName().toLowerCase().endsWith(".jpg") || file.getName().toLowerCase().endsWith(".mp4");

            case 2:
                return file.isDirectory();

            case 3:
                return file.getName().toLowerCase().endsWith(".jpg") || file.getName().toLowerCase().endsWith(".mp4");

            case 4:
                return file.getName().toLowerCase().endsWith(".mp4");

            case 5:
                return file.isDirectory() && file.getName().endsWith("_split");

            case 6:
                return file.getName().endsWith(".mp4");

            default:
                return file.isDirectory() && file.getName().endsWith("_split");
        }
    }
}
