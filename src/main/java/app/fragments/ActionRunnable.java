/*
 * Runs one of three actions picked by kind, with both arguments held as plain objects so one
 * Runnable type can be posted to a thread. Kind 0 shows a number-picker dialog over the child list
 * of a multi-item post on a DownloadFragment. Kind 1 writes a string to a file path. Any other
 * kind hands a QueueItem to a QueueHandler. The casts in run assume the caller matched first and
 * second to the kind, and a mismatch throws ClassCastException only when the action runs.
 */
package app.fragments;

import android.app.Dialog;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.clicks.PickerClickListener;
import app.alert.AlertBuilder;
import app.handler.QueueHandler;
import app.picker.PickerDialogBinding;
import app.queue.QueueItem;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONArray;

public final class ActionRunnable implements Runnable {

    /**
     * Picks the branch in run: 0 and 1 have their own cases, and every other value falls through
     * to the queue branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0: {
                DownloadFragment f = (DownloadFragment) first;
                JSONArray jsonArray = (JSONArray) second;
                // The picker is 1-based. With three children in the array it offers 1, 2 and 3,
                // starts at 1, and has wrapping off so scrolling stops at the ends.
                PickerDialogBinding binding = PickerDialogBinding.inflate(f.getLayoutInflater());
                ((TextView) binding.titleView).setText(2131952087);
                ((Button) binding.okButton).setText(2131951727);
                ((NumberPicker) binding.numberPicker).setMinValue(1);
                ((NumberPicker) binding.numberPicker).setMaxValue(jsonArray.length());
                ((NumberPicker) binding.numberPicker).setValue(1);
                ((NumberPicker) binding.numberPicker).setWrapSelectorWheel(false);

                AlertBuilder alertBuilder = new AlertBuilder(f.requireContext());
                alertBuilder.setView((ConstraintLayout) binding.rootLayout);
                // The dialog is created before the button listener is attached because that
                // listener is given the dialog itself, along with the binding and the array.
                Dialog param = alertBuilder.create();
                param.setCancelable(true);

                // on dialog button
                ((Button) binding.okButton).setOnClickListener(new PickerClickListener(f, param, binding, jsonArray, 2));
                param.show();
                break;
            }
            case 1: {
                String first = (String) this.first;
                String second = (String) this.second;

                File file = new File(first);
                // FileWriter(File) opens the path in overwrite mode, so append writes the whole
                // string into an emptied file, and try-with-resources closes the writer even when
                // the write fails.
                try (FileWriter fileWriter = new FileWriter(file)) {
                    fileWriter.append(second);
                    fileWriter.flush();
                } catch (IOException e) {
                    // An IOException is only printed, and nothing reports the failure to whoever
                    // posted this runnable.
                    e.printStackTrace();
                }
                break;
            }
            default: {
                QueueHandler callback = (QueueHandler) this.first;
                QueueItem data = (QueueItem) this.second;
                callback.process(data);
                break;
            }
        }

    }
}
