/*
 * Gives the grid thumbnails one shared set of Glide request options.
 */
package app.imageload;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's Glide request options for the grid thumbnails (MediaAdapter).
 */
public class LoadOptions extends RequestOptions {
    /** The options every grid thumbnail uses: cropped to fill its square card. */
    public RequestOptions defaults() {
        // Adds Glide's center-crop transform to these options.
        return centerCrop();
    }
}
