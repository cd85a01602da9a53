/*
 * frame(0L) asks Glide's video decoder for the frame at time 0, measured in microseconds.
 */
package requests;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options for the video player's thumbnail.
 */
public class GlideRequestOptions extends RequestOptions {

    /** The frame at the start of the video, the one the player shows first. */
    public RequestOptions thumbnailOptions() {
        return frame(0L);
    }
}
