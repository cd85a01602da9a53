/*
 * Options type that the profile-picture load builds.
 */
package app.imageoptions;

/** Glide RequestOptions for the profile picture; normalize adds nothing to the options set. */
public class ImageOptions extends BaseImageOptions {

    /**
     * Returns the same instance, so calls can chain.
     */
    public ImageOptions normalize() {
        return this;
    }
}
