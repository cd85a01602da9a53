/*
 * Holds two URLs of a fetched post, both empty until they are filled in.
 */
package app.model;

/** The media a fetched post points at: the file to download and the image shown meanwhile. */
public final class MediaLink {

    public String url = "";
    public String thumbnailUrl = "";
}
