/*
 * Each instance has its own in-memory CookieManager, so only clients given the same jar share
 * cookies.
 */
package common;

import java.net.CookieManager;

import okhttp3.CookieJar;
import okhttp3.JavaNetCookieJar;

/** A cookie jar of its own, so a client built with it keeps the cookies a page sets. */
public final class SessionCookies {

    public final CookieJar cookieJar = new JavaNetCookieJar(new CookieManager());
}
