package http;

import okhttp3.HttpUrl;

/** OkHttp's HttpUrl.Builder. */
public final class WebUrlBuilder {

    public HttpUrl.Builder builder;

    public WebUrlBuilder() {
    }

    public WebUrlBuilder(HttpUrl.Builder builder) {
        this.builder = builder;
    }

    /** Parses text, resolved against base when one is given; throws IllegalArgumentException if it is no http(s) URL. */
    public WebUrlBuilder parse(WebUrl base, String text) {
        HttpUrl url = base == null ? HttpUrl.get(text) : base.url.resolve(text);
        if (url == null) {
            throw new IllegalArgumentException("Invalid URL: " + text);
        }
        builder = url.newBuilder();
        return this;
    }

    public WebUrlBuilder addQueryParameter(String name, String value) {
        builder.addQueryParameter(name, value);
        return this;
    }

    public WebUrl build() {
        return new WebUrl(builder.build());
    }
}
