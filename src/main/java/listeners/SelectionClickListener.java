/*
 * On confirm, walks the selected adapter positions from highest to lowest, hands each item to
 * SplitVideosActivity.deleteVideo, then resets the selection and closes the dialog.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.parcel.ActionCallbacks;

import com.veldenix.phirke.statussaverplus.SplitVideosActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Confirm button of the split-videos delete dialog (kind 1): deletes the selected part files,
 * drops their rows, clears the selection and closes the dialog.
 */
public final class SelectionClickListener implements View.OnClickListener {

    /**
     * An ActionCallbacks whose target is the SplitVideosActivity that owns the adapter and
     * selection tracker.
     */
    public final Object host;
    public final ArrayList<Integer> positions;
    /**
     * Stored but never read by onClick; each item is fetched from the adapter by its position
     * instead.
     */
    public final ArrayList<String> paths;
    public final AlertDialog dialog;
    /**
     * Stored only; onClick does not branch on it.
     */
    public final int kind;

    public SelectionClickListener(Object host, ArrayList<Integer> positions, ArrayList<String> paths, AlertDialog dialog, int kind) {
        this.host = host;
        this.positions = positions;
        this.paths = paths;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SplitVideosActivity activity = (SplitVideosActivity) ((ActionCallbacks) this.host).target;
        // Rows go from the highest position down, so the lower positions stay valid. Each part
        // goes as a single one does (deleteVideo): the file, its row, and the folder's thumbnail,
        // or the folder itself with the last part.
        ArrayList<Integer> rows = new ArrayList<>(this.positions);
        Collections.sort(rows, Collections.reverseOrder());
        // With no adapter nothing is deleted, but the selection is still cleared and the dialog is
        // still dismissed.
        if (activity.splitAdapter != null) {
            for (int position : rows) {
                // Fetches the item before deleteVideo removes its row; only higher rows have gone
                // so far, so this position still points at the same item.
                activity.deleteVideo(activity.splitAdapter.getMediaAt(position), position);
            }
        }
        activity.selectionTracker.clearSelection();
        this.dialog.dismiss();
    }
}
