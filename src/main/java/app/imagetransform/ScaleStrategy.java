/*
 * Wraps one Glide DownsampleStrategy so it can be passed around under this type.
 */
package app.imagetransform;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** A Glide downsample strategy. */
public final class ScaleStrategy {

    public final DownsampleStrategy strategy;

    public ScaleStrategy(DownsampleStrategy strategy) {
        this.strategy = strategy;
    }
}
