/*
 * Accepts only a regular, non-empty file whose name ends in lowercase .jpg or .mp4.
 */
package app.filter;

import java.io.File;
import java.io.FileFilter;

/**
 * The status files of one statuses folder (kinds 8 to 11: WhatsApp, WhatsApp legacy, WhatsApp
 * Business, WhatsApp Business legacy): the .jpg and .mp4 files the status scan lists.
 */
public final class StatusFileFilter implements FileFilter {

    public final int kind;

    public StatusFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        // The suffix check is case-sensitive. For example, a 0-byte a.mp4 fails, b.JPG fails, and
        // a 10 KB c.jpg passes; folders never pass.
        return file.isFile() && file.length() != 0 && (name.endsWith(".jpg") || name.endsWith(".mp4"));
    }
}
