/*
 * Describes one split-video folder for the Split tab's adapter. Callers set lastModified and id,
 * then call prepare to derive the title and the cache stamp.
 */
package app.model;

import java.io.File;

/** A folder of the Split tab: the parts of one split video, with its thumb.jpg. */
public class SplitItem {

    public final String path;
    /** The folder's name, shown under the card; set by prepare(). */
    public String title;
    /** lastModified as text; with title it keys the cached thumbnail. Set by prepare(). */
    public String stamp;
    public long lastModified;
    /** Stable id for the adapter and the selection. */
    public long id;

    public SplitItem(String path) {
        this.path = path;
    }

    /** Reads the name for display and the stamp, once lastModified is set. */
    public void prepare() {
        title = new File(path).getName();
        stamp = String.valueOf(lastModified);
    }
}
