/*
 * Wraps a ResponseBody so that it can be read once as text and closed with try-with-resources.
 */
package http;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.ResponseBody;

/** OkHttp's ResponseBody. */
public final class HttpBody implements Closeable {

    public final ResponseBody body;

    public HttpBody(ResponseBody body) {
        this.body = body;
    }

    public String readText() throws IOException {
        // OkHttp's string() reads the whole body and closes it, so a second call fails.
        return body.string();
    }

    @Override
    public void close() {
        body.close();
    }
}
