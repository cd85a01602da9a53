/*
 * Fixes one Glide DiskCacheStrategy constant that the thumbnail loads share.
 */
package cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The Glide disk cache strategy of the video picker's thumbnails.
 */
public final class CacheStrategy {
    /**
     * AUTOMATIC lets Glide decide what to cache based on where the data comes from, such as a
     * local file or a remote source.
     */
    public static final DiskCacheStrategy DEFAULT_STRATEGY = DiskCacheStrategy.AUTOMATIC;
}
