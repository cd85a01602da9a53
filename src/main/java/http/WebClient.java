package http;

import okhttp3.OkHttpClient;

/** OkHttp's client, built with a WebClientBuilder's cookie jar when one is given. */
public class WebClient extends OkHttpClient {

    public WebClient() {
        super();
    }

    public WebClient(WebClientBuilder options) {
        super(options.cookieJar == null ? new OkHttpClient.Builder()
                : new OkHttpClient.Builder().cookieJar(options.cookieJar));
    }
}
