/*
 * Both methods return the same instance unchanged, so a chain through them keeps whatever options
 * were already set.
 */
package imageopts;

/** Glide RequestOptions for a thumbnail; withDefaults/finish add nothing to the options set. */
public class ImageRequestOptions extends BaseImageOptions {

    public ImageRequestOptions withDefaults() {
        return this;
    }

    public ImageRequestOptions finish() {
        return this;
    }
}
