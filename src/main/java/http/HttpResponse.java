/*
 * Copies the success flag, status code and body out of a Response when it is constructed.
 */
package http;

import okhttp3.Response;

/** The parts of an OkHttp response the X tab reads. */
public final class HttpResponse {

    public final boolean successful;
    public final int code;
    public final HttpBody body;

    public HttpResponse(Response response) {
        // True only for codes 200 to 299, so a 304 counts as unsuccessful.
        successful = response.isSuccessful();
        code = response.code();
        // A missing body leaves this field null, so it must be checked before readText.
        body = response.body() == null ? null : new HttpBody(response.body());
    }
}
