package app.media;

import app.imageload.LoadListener;
import app.imagesource.DataOrigin;
import app.imagetarget.LoadTarget;
import app.model.VideoItem;

import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Load listener for video thumbnails in MediaAdapter mode 2. A successful load needs no further
 * work.
 */
public final class ThumbnailCallback implements LoadListener
{
    public final VideoItem item;

    @Override
    public void onResourceReady(Object resource,
                                Object model,
                                LoadTarget target,
                                DataOrigin dataSource,
                                boolean isFirstResource)
    {
        Drawable src = (Drawable) resource;
    }

    // Deletes the video file whose thumbnail could not be loaded
    @Override
    public void onLoadFailed()
    {
        // The boolean from delete() is ignored, so a file that cannot be removed stays in place
        // silently.
        new File(item.path).delete();
    }

    public ThumbnailCallback(VideoItem item)
    {
        this.item = item;
    }
}
