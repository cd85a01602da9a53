/*
 * Wraps an OkHttp response body so it can be read as text and closed.
 */
package app.net;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.ResponseBody;

/** OkHttp's ResponseBody as the tabs read it. */
public final class ResponseContent implements Closeable {

    public final ResponseBody body;

    public ResponseContent(ResponseBody body) {
        this.body = body;
    }

    /**
     * OkHttp lets a body be consumed only once, so a second call fails.
     */
    public String string() throws IOException {
        return body.string();
    }

    @Override
    public void close() {
        body.close();
    }
}
