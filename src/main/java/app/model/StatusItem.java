/*
 * Holds one status entry: its URI, whether it is a video, and the details shown on its card.
 */
package app.model;

import android.net.Uri;

/** A WhatsApp or WhatsApp Business status: a file or document URI. */
public class StatusItem {

    public final Uri uri;
    public final boolean isVideo;
    /** Formatted duration of a video; null for an image. */
    public String duration;
    /** Last modified time in milliseconds. */
    public long dateModified;
    /** 0 = WhatsApp, any other value = WhatsApp Business. */
    public int source;

    /**
     * The Boolean is unboxed into isVideo, so passing null throws a NullPointerException.
     */
    public StatusItem(Uri uri, Boolean isVideo) {
        this.uri = uri;
        this.isVideo = isVideo;
    }
}
