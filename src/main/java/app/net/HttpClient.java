package app.net;

import okhttp3.OkHttpClient;

/** The app's name for OkHttp's client. */
public class HttpClient extends OkHttpClient {

    public HttpClient() {
        super();
    }
}
