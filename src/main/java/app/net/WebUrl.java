/*
 * Immutable holder of one HttpUrl.
 */
package app.net;

import okhttp3.HttpUrl;

/** A parsed URL (OkHttp's HttpUrl) as the download tabs build it. */
public final class WebUrl {

    public final HttpUrl url;

    public WebUrl(HttpUrl url) {
        this.url = url;
    }

    /**
     * Starts a builder from this URL, so edits produce a new WebUrl and leave this one as it is.
     */
    public WebUrlBuilder newBuilder() {
        return new WebUrlBuilder(url.newBuilder());
    }
}
