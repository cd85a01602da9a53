/*
 * Turns a byte array into a ByteBody through OkHttp's RequestBody.create, unwrapping the
 * ContentType first.
 */
package httpbody;

import http.ContentType;
import httputil.ByteBody;

import okhttp3.RequestBody;

public final class RequestBodies {

    /** The whole array as a body of the given type (null: no content type); mask is not used. */
    public static ByteBody create(byte[] content, ContentType type, int mask) {
        // The whole array becomes the body, so its length is the body length.
        return new ByteBody(RequestBody.create(content, type == null ? null : type.type));
    }
}
