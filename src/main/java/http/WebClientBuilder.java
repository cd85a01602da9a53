/*
 * Plain options holder for WebClient; a null cookieJar leaves OkHttp's default of no cookies.
 */
package http;

import okhttp3.CookieJar;

/** Options of a WebClient (OkHttp client): the cookie jar it keeps cookies in. */
public class WebClientBuilder {

    public CookieJar cookieJar;
}
