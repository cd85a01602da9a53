/*
 * Base holder for the object that split-video card actions work on; target is null until it is
 * set.
 */
package app.host;

/**
 * What the split-video cards act on: target is the SplitVideosActivity that shows them
 * (sharing.ShareContext extends this).
 */
public class VideoOptionHandler {
    public Object target;

    public VideoOptionHandler() {
    }
}
