/*
 * Parses text such as "application/json; charset=utf-8" into a ContentType through OkHttp's
 * MediaType.get.
 */
package httputil;

import http.ContentType;

import okhttp3.MediaType;

public final class ContentTypes {

    /** Throws IllegalArgumentException when text is no media type. */
    public static ContentType parse(String text) {
        return new ContentType(MediaType.get(text));
    }
}
