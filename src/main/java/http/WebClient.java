/*
 * Builds an OkHttpClient that always runs WebHost.INTERCEPTOR and adds the options' cookie jar
 * only when one is set.
 */
package http;

import okhttp3.OkHttpClient;

import webhost.WebHost;

/**
 * OkHttp's client, built with a WebClientBuilder's cookie jar when one is given; WebHost may send
 * its requests to a stand-in server.
 */
public class WebClient extends OkHttpClient {

    public WebClient() {
        super(new OkHttpClient.Builder().addInterceptor(WebHost.INTERCEPTOR));
    }

    public WebClient(WebClientBuilder options) {
        // With a null cookieJar, OkHttp's default jar is kept, and it stores no cookies.
        super(options.cookieJar == null ? new OkHttpClient.Builder().addInterceptor(WebHost.INTERCEPTOR)
                : new OkHttpClient.Builder().addInterceptor(WebHost.INTERCEPTOR).cookieJar(options.cookieJar));
    }
}
