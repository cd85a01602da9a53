/*
 * Holds one OkHttp RequestBody, which HttpRequestBuilder.method unwraps again.
 */
package httputil;

import okhttp3.RequestBody;

/** A request body (OkHttp's RequestBody). */
public final class ByteBody {

    public final RequestBody body;

    public ByteBody(RequestBody body) {
        this.body = body;
    }
}
