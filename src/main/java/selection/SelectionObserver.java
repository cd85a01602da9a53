/*
 * Every selection change of its tracker branches on kind, and any kind other than 1 is handled as
 * the split screen. For that screen it keeps activity.actionMode in step with the selection,
 * starting one with ActionCallbacks(2, activity) and dropping the field before finishing it.
 */
package selection;

import android.view.View;

import androidx.appcompat.view.ActionMode;

import com.veldenix.phirke.statussaverplus.SelectVideosActivity;
import com.veldenix.phirke.statussaverplus.SplitVideosActivity;

import app.parcel.ActionCallbacks;

/**
 * Selection observer of the video lists. Kind 1 (SelectVideosActivity) shows the confirm button
 * while a video is selected. Kind 2 (SplitVideosActivity) shows the parts' action mode, titled
 * with the number of selected parts, while any is selected, and ends it when none is left.
 */
public class SelectionObserver extends androidx.recyclerview.selection.SelectionTracker.SelectionObserver<Object> {
    /**
     * 1 casts target to SelectVideosActivity; every other value casts it to SplitVideosActivity.
     */
    public final int kind;
    public final Object target;

    public SelectionObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSelectionChanged() {
        switch (kind) {
            case 1: {
                SelectVideosActivity activity = (SelectVideosActivity) target;
                // GONE rather than INVISIBLE, so the button takes no room while nothing is
                // selected.
                int count = activity.selectionTracker.getSelection().size();
                ((View) activity.binding.fab).setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                return;
            }
            default: {
                SplitVideosActivity activity = (SplitVideosActivity) target;
                // A change can arrive before the tracker is set; nothing is done then.
                if (activity.selectionTracker == null) {
                    return;
                }
                int count = activity.selectionTracker.getSelection().size();
                if (count > 0) {
                    // Only one mode is started; later changes just retitle it, e.g. three selected
                    // parts give the title "3".
                    if (activity.actionMode == null) {
                        activity.actionMode = activity.startSupportActionMode(new ActionCallbacks(2, activity));
                    }
                    // startSupportActionMode can return null, which this second check covers.
                    if (activity.actionMode != null) {
                        activity.actionMode.setTitle(String.valueOf(count));
                    }
                } else if (activity.actionMode != null) {
                    // Cleared first, so ending the mode does not clear the selection again.
                    ActionMode mode = activity.actionMode;
                    activity.actionMode = null;
                    mode.finish();
                }
                return;
            }
        }
    }
}
