/*
 * Shared ScaleStrategy that wraps Glide's default downsample strategy.
 */
package app.imagetransform;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class ScaleStrategies {

    public static final ScaleStrategy DEFAULT = new ScaleStrategy(DownsampleStrategy.DEFAULT);
}
