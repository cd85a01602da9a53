/*
 * Creates an OkHttp Call for a built HttpRequest on a client and runs it synchronously into an
 * HttpResponse.
 */
package httpcall;

import http.HttpResponse;
import httprequest.HttpRequest;

import java.io.IOException;

import okhttp3.OkHttpClient;

/** One OkHttp call of a request on a client. */
public final class HttpCall {

    public final okhttp3.Call call;

    public HttpCall(OkHttpClient client, HttpRequest request, boolean forWebSocket) {
        call = client.newCall(request.request);
    }

    public HttpResponse execute() throws IOException {
        // Blocks the calling thread and throws IOException on network failure; an OkHttp Call can
        // be executed only once.
        return new HttpResponse(call.execute());
    }
}
