/*
 * Handles the confirm button of two kinds of dialog. In mode 0 it reads the chosen repeat count
 * from a number picker and starts a LoopVideoTask for the looper activity's current video. In mode
 * 1 it deletes the selected items of a SavedFragment list, and in any other mode those of a
 * SplitFragment list. The constructor used fixes the mode, and onClick casts context and payload
 * to the types that mode expects. Each delete mode removes positions from highest to lowest,
 * clears the selection, calls finish on tabListener when it is set, shows a toast and dismisses
 * the dialog.
 */
package app.actions;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.Toast;

import app.actionmode.ModeCallback;
import app.callbacks.ShareContext;
import app.databinding.NumberPickerDialogBinding;
import androidx.appcompat.app.AlertDialog;
import files.FileUtils;
import app.fragments.SavedFragment;
import app.fragments.SplitFragment;
import app.selection.SplitModeCallback;
import app.util.AppUtils;
import com.veldenix.phirke.statussaverplus.VideoLooperActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class DialogConfirmClickListener implements View.OnClickListener {

    /**
     * Held as Object because its type depends on mode: the looper activity in mode 0, a
     * ShareContext in mode 1, and a SplitModeCallback otherwise.
     */
    public final Object context;
    /**
     * Either the number picker binding in mode 0, or the list of selected adapter positions to
     * delete in the other modes.
     */
    public final Object payload;
    public final AlertDialog dialog;
    public final int mode;

    /**
     * Used for the loop-count dialog, so it always sets mode 0.
     */
    public DialogConfirmClickListener(VideoLooperActivity activity, AlertDialog dialog, NumberPickerDialogBinding binding) {
        this.mode = 0;
        this.context = activity;
        this.dialog = dialog;
        this.payload = binding;
    }

    /**
     * Used for delete confirmation. Mode 1 targets saved files through a ShareContext, and any
     * other value targets split folders through a SplitModeCallback. items must hold Integer
     * positions, and it is sorted in place.
     */
    public DialogConfirmClickListener(ModeCallback modeCallback, ArrayList items,
                                      AlertDialog dialog, int mode) {
        this.mode = mode;
        this.context = modeCallback;
        this.payload = items;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
        VideoLooperActivity activity = (VideoLooperActivity) context;
        NumberPickerDialogBinding binding = (NumberPickerDialogBinding) payload;
        // The dialog is dismissed before the check, so it closes even when no video is loaded; in
        // that case nothing else happens.
        dialog.dismiss();
        if (activity.videoFile != null) {
            // The picker value, kept within 2..6 by the menu that built it, is stored on the
            // activity, where the success dialog reads it, and is passed to the task as the repeat
            // count.
            int intValue = ((NumberPicker) binding.numberPicker).getValue();
            activity.loopCount = intValue;
            new LoopVideoTask(activity, intValue).execute();
        }
                return;
            case 1:
                ShareContext shareContext = (ShareContext) context;
                ArrayList files = (ArrayList) payload;
                // Descending order matters because removeAt shifts later entries down. Deleting
                // positions [1, 3] in ascending order would remove 1 and then hit what was
                // originally 4. Descending order removes 3 and then 1, which is correct.
                files.sort(Collections.reverseOrder());
                for (int i2 : (ArrayList<Integer>) files) {
                    // The path is read before removeAt, because after removal position i2 points
                    // at another entry. Both the file and its caption file are deleted.
                    new File(((SavedFragment) shareContext.fragment).adapter.getFileAt(i2).path).delete();
                    AppUtils.deleteCaptionFile(((SavedFragment) shareContext.fragment).adapter.getFileAt(i2).path);
                    ((SavedFragment) shareContext.fragment).adapter.removeAt(i2);
                }
                ((SavedFragment) shareContext.fragment).selectionTracker.clearSelection();
                if (((SavedFragment) shareContext.fragment).tabListener != null) {
                    ((SavedFragment) shareContext.fragment).tabListener.finish();
                }
                Toast.makeText(((SavedFragment) shareContext.fragment).l(), 2131951721, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            default:
                SplitModeCallback splitModeCallback = (SplitModeCallback) context;
                ArrayList arrayListDel = (ArrayList) payload;
                // Same descending order as mode 1, for the same index-shifting reason.
                arrayListDel.sort(Collections.reverseOrder());

                for (int position : (ArrayList<Integer>) arrayListDel) {
                    // Split entries are removed with deleteRecursively, and their path is read
                    // before removeAt shifts the list.
                    FileUtils.deleteRecursively(new File(((SplitFragment) splitModeCallback.fragment).adapter.getSplitAt(position).path));
                    ((SplitFragment) splitModeCallback.fragment).adapter.removeAt(position);
                }
                ((SplitFragment) splitModeCallback.fragment).selectionTracker.clearSelection();
                if (((SplitFragment) splitModeCallback.fragment).tabListener != null) {
                    ((SplitFragment) splitModeCallback.fragment).tabListener.finish();
                }
                Toast.makeText(((SplitFragment) splitModeCallback.fragment).l(), 2131951721, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
        }

    }
}
