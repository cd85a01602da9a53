/*
 * Snapshot of an OkHttp response's status and body, taken once at construction.
 */
package app.net;

import okhttp3.Response;

/** The parts of an OkHttp response the tabs read. */
public final class HttpResponse {

    public final boolean successful;
    public final int code;
    public final ResponseContent body;

    public HttpResponse(Response response) {
        successful = response.isSuccessful();
        code = response.code();
        // A missing body leaves body null, so readers must check it before reading.
        body = response.body() == null ? null : new ResponseContent(response.body());
    }
}
