/*
 * Confirms a delete from a dialog by passing the stored item and its list position to the
 * activity's deleteVideo.
 */
package app.actions;

import android.view.View;

import com.veldenix.phirke.statussaverplus.SplitVideosActivity;

import androidx.appcompat.app.AlertDialog;

import app.model.VideoItem;

/**
 * A click deletes the item at the given position through deleteVideo and then dismisses the
 * dialog.
 */
public final class DeleteVideoClickListener
    implements View.OnClickListener {
    public final SplitVideosActivity activity;
    public final VideoItem item;
    public final int position;
    public final AlertDialog dialog;

    public DeleteVideoClickListener(SplitVideosActivity activity, VideoItem item, int i, AlertDialog dialog) {
        this.activity = activity;
        this.item = item;
        this.position = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SplitVideosActivity splitActivity = this.activity;
        VideoItem fileItem = this.item;
        // The position is fixed when the listener is made and is not looked up again at click
        // time.
        splitActivity.deleteVideo(fileItem, position);
        // The dialog is dismissed only after deleteVideo returns, so an exception there leaves it
        // open.
        this.dialog.dismiss();
    }
}
