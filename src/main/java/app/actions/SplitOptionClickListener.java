/*
 * Acts on the splitter's option dialog. The dialog is closed first; then option 0 runs the split
 * and any other option shows a toast.
 */
package app.actions;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.VideoSplitterActivity;

/**
 * The options of the splitter's options dialog: option 0 ("split video") starts the split, option
 * 1 ("starts from custom duration") is disabled for now. Both close the dialog.
 */
public final class SplitOptionClickListener implements View.OnClickListener {
    public final VideoSplitterActivity activity;
    public final AlertDialog dialog;
    public final int option;

    public SplitOptionClickListener(VideoSplitterActivity activity, AlertDialog dialog, int option) {
        this.activity = activity;
        this.dialog = dialog;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        switch (option) {
            case 0:
                // Delegates to SplitterClickListener with kind 2, its default branch, so the same
                // progress, file and duration checks as the main split button apply.
                new SplitterClickListener(activity, 2).onClick(view);
                return;
            default:
                // Options other than 0 all land here.
                Toast.makeText(activity, R.string.disabled_for_now, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
