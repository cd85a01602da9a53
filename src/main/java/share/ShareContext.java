/*
 * Only keeps the host object it is given.
 */
package share;

/** The fragment a multi-share picked from a selection belongs to. */
public class ShareContext {

    public final Object host;

    public ShareContext(Object host) {
        this.host = host;
    }
}
