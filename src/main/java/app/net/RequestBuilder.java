/*
 * Request builder that can carry a parsed WebUrl next to OkHttp's own URL.
 */
package app.net;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** OkHttp's Request.Builder; webUrl, when set, is the URL the request is built with. */
public class RequestBuilder extends Request.Builder {

    public WebUrl webUrl;

    /**
     * Sets OkHttp's URL directly; webUrl is left unchanged.
     */
    public void setUrl(HttpUrl url) {
        url(url);
    }
}
