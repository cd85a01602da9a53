/*
 * Wraps an OkHttp Request that is built once from a RequestBuilder, letting the builder's webUrl
 * override its url first.
 */
package app.request;

import app.net.RequestBuilder;

import okhttp3.Request;

/** A built OkHttp request. */
public final class HttpRequest {

    public final Request request;

    public HttpRequest(RequestBuilder builder) {
        // When webUrl is set, its url replaces the builder's url. This must happen before build(),
        // because the built Request cannot change.
        if (builder.webUrl != null) {
            builder.url(builder.webUrl.url);
        }
        request = builder.build();
    }
}
