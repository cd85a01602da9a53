/*
 * Handles, for the video merger activity, both the picker's result and the dismissal of an ad; a
 * dismissed ad closes the activity. A result that carries a paths list is appended to videoPaths.
 * The adapter is then told where the new rows start, the empty state is refreshed and the menu
 * item is shown.
 */
package app.actions;

import android.content.Intent;
import android.view.MenuItem;

import adsupport.AdDismissListener;
import app.ui.ResultHandler;
import com.veldenix.phirke.statussaverplus.VideoMergerActivity;
import recycler.AdapterBase;
import androidx.activity.result.ActivityResult;

import java.util.ArrayList;

public final class VideoMergerResultCallback implements AdDismissListener, ResultHandler {
    public final VideoMergerActivity activity;

    public VideoMergerResultCallback(VideoMergerActivity videoMergerActivity) {
        this.activity = videoMergerActivity;
    }

    @Override
    public final void onAdDismissed() {
        this.activity.finish();
    }

    @Override
    public final void onResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        VideoMergerActivity videoMergerActivity = this.activity;
        videoMergerActivity.getClass();
        Intent intent = activityResult.getData();
        // Results without data or without a paths extra change nothing.
        if (intent != null && intent.hasExtra("paths")) {
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("paths");
            // The count is read before the list grows, so the inserted range starts right after
            // the existing rows. For example, with 3 items and 2 new paths, positions 3 and 4 are
            // announced.
            int oldSize = videoMergerActivity.adapter.getItemCount();
            videoMergerActivity.videoPaths.addAll(stringArrayListExtra);
            AdapterBase adapterBase = videoMergerActivity.adapter;
            adapterBase.notifyItemRangeInserted(oldSize, stringArrayListExtra.size());
            videoMergerActivity.updateEmptyState();
            // The menu item is shown once the list holds any path; it is never hidden here.
            if (!videoMergerActivity.videoPaths.isEmpty()) {
                MenuItem menuItem = videoMergerActivity.menuItem;
                if (menuItem != null) {
                    menuItem.setVisible(true);
                }
            }
        }
    }
}
