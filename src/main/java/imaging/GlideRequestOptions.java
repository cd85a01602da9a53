/*
 * applyTransform returns Glide's center-crop options, which scale the image to fill the view and
 * trim whatever overflows.
 */
package imaging;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide RequestOptions of the video picker's thumbnails; applyTransform() crops them to fill.
 */
public class GlideRequestOptions extends RequestOptions {

    public RequestOptions applyTransform() {
        return centerCrop();
    }
}
