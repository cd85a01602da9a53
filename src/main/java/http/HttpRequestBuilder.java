/*
 * A Request.Builder whose overrides return this subtype, so chained calls keep access to the url
 * field and to the ByteBody method.
 */
package http;

import app.net.WebUrl;
import httputil.ByteBody;

import okhttp3.Request;

/** OkHttp's Request.Builder; url, when set, is the URL the request is built with. */
public class HttpRequestBuilder extends Request.Builder {

    /**
     * Nothing here applies this value; HttpRequest copies it into the builder just before build,
     * replacing any string url set earlier.
     */
    public WebUrl url;

    @Override
    public HttpRequestBuilder url(String url) {
        super.url(url);
        return this;
    }

    @Override
    public HttpRequestBuilder addHeader(String name, String value) {
        super.addHeader(name, value);
        return this;
    }

    @Override
    public HttpRequestBuilder header(String name, String value) {
        super.header(name, value);
        return this;
    }

    public HttpRequestBuilder method(String method, ByteBody body) {
        // Unwraps the ByteBody, and null passes through as no body; OkHttp accepts that for GET
        // but rejects it for POST.
        super.method(method, body == null ? null : body.body);
        return this;
    }
}
