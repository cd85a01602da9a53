/*
 * Receives the end of an asynchronous request. onFailure carries no error detail, and onResponse
 * may throw IOException while it reads the body.
 */
package app.net;

import java.io.IOException;

/** Result of an enqueued HttpCall, reported on OkHttp's dispatcher thread. */
public interface HttpCallback {

    void onFailure();

    void onResponse(HttpResponse response) throws IOException;
}
