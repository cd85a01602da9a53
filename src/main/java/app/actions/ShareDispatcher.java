/*
 * Turns the package picked in a share chooser into a share intent for a SplitVideosActivity,
 * launched through its deleteLauncher. The constructor's arguments are untyped, and kind decides
 * the casts. For 0, target must be a MenuActionListener and payload a caption String. Otherwise
 * target is a VideoOptionHandler and payload a VideoItem.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.media.MediaAdapter;
import app.util.AppUtils;
import com.veldenix.phirke.statussaverplus.SplitVideosActivity;

import app.model.VideoItem;
import app.host.VideoOptionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds and launches a share to the picked packageName. kind 0 shares every item of the split
 * adapter with a caption, and any other kind shares a single VideoItem.
 */
public final class ShareDispatcher
    implements ShareTargetCallback {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ShareDispatcher(Object action, int kind, Object captionText) {
        this.kind = kind;
        this.target = action;
        this.payload = captionText;
    }

    @Override
    public final void onSelected(String packageName) {
        int option = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (option) {
            case 0:
                String caption = (String) payload;
                // The activity is reached through the listener's own target field, not through
                // this object's target.
                SplitVideosActivity activity = (SplitVideosActivity) ((MenuActionListener) target).target;
                MediaAdapter adapter = activity.splitAdapter;
                ArrayList mediaUris = new ArrayList();
                for (VideoItem mediaFile : (List<VideoItem>) adapter.items) {
                    File videoFile = new File(mediaFile.path);
                    // Each path becomes a content URI under "<package>.provider". A file outside
                    // the provider's paths makes getUriForFile throw and stops the share.
                    Uri uri = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", videoFile);
                    mediaUris.add(uri);
                }

                Intent intent = AppUtils.buildCaptionedShareIntent(activity, packageName, mediaUris, caption);
                // buildCaptionedShareIntent may return null, and then nothing is launched.
                if (intent != null) {
                    activity.deleteLauncher.launch(intent);
                }
                break;

            default:
                VideoItem fileItem = (VideoItem) payload;
                SplitVideosActivity activityRef = (SplitVideosActivity) ((VideoOptionHandler) target).target;
                boolean multiple = true;
                // Only the one item's path is shared, with the multiple flag passed as true.
                Intent shareIntent = AppUtils.buildShareIntent(activityRef, packageName, fileItem.path, multiple);
                activityRef = (SplitVideosActivity) ((VideoOptionHandler) target).target;
                activityRef.deleteLauncher.launch(shareIntent);
                break;
        }
    }
}
