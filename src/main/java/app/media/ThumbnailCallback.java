/*
 * Glide request listener attached to each video-mode thumbnail load; both callbacks return false
 * and so leave the result to Glide.
 */
package app.media;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import app.model.VideoItem;

import android.graphics.drawable.Drawable;

import java.io.File;

public final class ThumbnailCallback implements RequestListener
{
    public final VideoItem item;

    @Override
    public boolean onResourceReady(Object resource,
                                Object model,
                                Target target,
                                DataSource dataSource,
                                boolean isFirstResource)
    {
        Drawable src = (Drawable) resource;
        return false;
    }

    // A thumbnail that fails to load leaves the video in place; the card shows no picture.
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource)
    {
        return false;
    }

    /**
     * Stores the VideoItem whose thumbnail this listener watches.
     */
    public ThumbnailCallback(VideoItem item)
    {
        this.item = item;
    }
}
