/*
 * Reads the chosen number of seconds from the split-length picker, starts a SplitVideoTask with it
 * on the same activity, and closes the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import app.actions.SplitPointsTask;
import app.actions.SplitVideoTask;

/**
 * The confirm button of the split-length picker (kind 2): splits the source into parts of the
 * picked number of seconds, then closes the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final SplitPointsTask task;
    public final int kind;
    public final Dialog dialog;

    public DialogClickListener(SplitPointsTask task, int kind, Dialog dialog) {
        this.task = task;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            default:
                // Read before dismiss, while the picker is still showing. The picker's value is
                // passed straight through as seconds per part.
                int partSeconds = ((NumberPicker) task.binding.numberPicker).getValue();
                new SplitVideoTask(task.activity, partSeconds).execute();
                // The dialog closes right after execute returns; it does not wait for the split to
                // finish.
                dialog.dismiss();
                return;
        }
    }
}
