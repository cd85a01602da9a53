package app.actions;

import android.view.View;

import com.veldenix.phirke.statussaverplus.SplitVideosActivity;

import app.alert.DialogHolder;
import app.model.SplitItem;

/**
 * A click deletes the item at the given position through deleteVideo and then dismisses the
 * dialog.
 */
public final class ShareOnClickListener
    implements View.OnClickListener {
    public final SplitVideosActivity activity;
    public final SplitItem item;
    public final int position;
    public final DialogHolder dialog;

    public ShareOnClickListener(SplitVideosActivity activity, SplitItem item, int i, DialogHolder dialog) {
        this.activity = activity;
        this.item = item;
        this.position = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int s = SplitVideosActivity.DEFAULT_FLAG;
        SplitVideosActivity splitActivity = this.activity;
        SplitItem fileItem = this.item;
        splitActivity.deleteVideo(fileItem, position);
        this.dialog.dismiss();
    }
}
