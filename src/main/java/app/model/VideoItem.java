/*
 * Card data for one split part. path is fixed; the other fields are filled in after construction.
 */
package app.model;

/** One part of a split video, listed by SplitVideosActivity. */
public class VideoItem {

    public final String path;
    /** Formatted duration, shown under the card. */
    public String title;
    public long modified;
    /** Stable id for the adapter and the selection. */
    public long id;

    public VideoItem(String path) {
        this.path = path;
    }
}
