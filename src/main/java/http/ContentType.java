/*
 * Holds one OkHttp MediaType, which RequestBodies.create unwraps when it builds a body.
 */
package http;

import okhttp3.MediaType;

/** OkHttp's MediaType. */
public final class ContentType {

    public final MediaType type;

    public ContentType(MediaType type) {
        this.type = type;
    }
}
