/*
 * Sets the target field inherited from VideoOptionHandler along with its own kind; it has no
 * behaviour of its own.
 */
package sharing;

import app.host.VideoOptionHandler;

/**
 * The split parts adapter's host (kind 13): target is the SplitVideosActivity.
 */
public class ShareContext extends VideoOptionHandler {
    public final int kind;

    public ShareContext(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
