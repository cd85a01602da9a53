/*
 * OkHttp client whose every call passes through WebHost's interceptor.
 */
package app.net;

import okhttp3.OkHttpClient;

import webhost.WebHost;

/** The app's name for OkHttp's client; WebHost may send its requests to a stand-in server. */
public class HttpClient extends OkHttpClient {

    public HttpClient() {
        // Registered as an application interceptor, so it sees each request before OkHttp's
        // network handling.
        super(new OkHttpClient.Builder().addInterceptor(WebHost.INTERCEPTOR));
    }
}
