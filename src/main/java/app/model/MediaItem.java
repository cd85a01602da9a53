package app.model;

import java.io.File;

/** A file of the Saved tab: an image or a video in the app's media folder. */
public class MediaItem {

    public final String path;
    public final boolean isVideo;
    /** Formatted duration of a video ("00:15"); null for an image. */
    public String duration;
    public long lastModified;
    /** Stable id for the adapter and the selection, set by prepare(). */
    public long id;

    public MediaItem(String path, boolean isVideo) {
        this.path = path;
        this.isVideo = isVideo;
    }

    /** Derives the id from the file name and lastModified, once lastModified is set. */
    public void prepare() {
        id = (new File(path).getName() + lastModified).hashCode();
    }
}
