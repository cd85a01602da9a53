/*
 * Binds one OkHttp call to a request on a client. The call runs either blocking through execute or
 * in the background through enqueue, and both give their results as HttpResponse.
 */
package app.netcall;

import app.net.HttpCallback;
import app.net.HttpClient;
import app.net.HttpResponse;
import app.request.HttpRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** One OkHttp call of a request on a client. */
public final class HttpCall {

    public final Call call;

    /**
     * The OkHttp call is created at once; like any OkHttp call, it can be run only once.
     */
    public HttpCall(HttpClient client, HttpRequest request, boolean forWebSocket) {
        call = client.newCall(request.request);
    }

    public HttpResponse execute() throws IOException {
        return new HttpResponse(call.execute());
    }

    /**
     * Callbacks run on OkHttp's dispatcher thread. The IOException is dropped, so onFailure learns
     * only that the call failed.
     */
    public void enqueue(final HttpCallback callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(new HttpResponse(response));
            }
        });
    }
}
