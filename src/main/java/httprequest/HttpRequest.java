/*
 * Builds an immutable OkHttp Request from the builder, applying the builder's WebUrl first.
 */
package httprequest;

import http.HttpRequestBuilder;

import okhttp3.Request;

/** A built OkHttp request. */
public final class HttpRequest {

    public final Request request;

    public HttpRequest(HttpRequestBuilder builder) {
        // A set WebUrl wins over any string url given earlier; build() fails if no url was given
        // at all.
        if (builder.url != null) {
            builder.url(builder.url.url);
        }
        request = builder.build();
    }
}
