/*
 * Holds one selectable video. The path is fixed, while the modified time and duration text are
 * assigned later by whoever builds the list.
 */
package app.actions;

/**
 * One video file in the selection list.
 */
public final class SelectVideoItem {
    /**
     * The file's full path.
     */
    public final String path;
    /**
     * Boxed, so it stays null until assigned.
     */
    public Long modified;
    /**
     * Defaults to empty so the title text is never null.
     */
    public String durationText = "";

    public SelectVideoItem(String file) {
        this.path = file;
    }
}
