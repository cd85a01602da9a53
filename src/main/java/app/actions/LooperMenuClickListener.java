/*
 * Handles the looper screen's buttons according to buttonType. Type 0 goes to the back-press
 * dispatcher, type 1 opens a dialog to choose the video source, and any other value opens the
 * repeat-count picker. Neither dialog opens while the progress overlay is visible, so a new action
 * cannot start during a task. The source dialog wires two LooperOptionClickListener rows: 0 for
 * the in-app selector and 1 for the system content picker. The count dialog passes its binding to
 * DialogConfirmClickListener, which starts the loop.
 */
package app.actions;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.alert.AlertBuilder;
import app.databinding.NumberPickerDialogBinding;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import app.notice.ViewHelper;
import com.google.android.gms.internal.ads.p3_2;
import com.google.android.material.button.MaterialButton;
import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.VideoLooperActivity;

public final class LooperMenuClickListener implements View.OnClickListener {

    public final VideoLooperActivity mainActivity;
    public final int buttonType;

    public LooperMenuClickListener(VideoLooperActivity mainActivity, int buttonType) {
        this.buttonType = buttonType;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (buttonType) {
            case 0:
                // Going through the dispatcher rather than calling finish lets any registered back
                // callbacks run.
                mainActivity.getOnBackPressedDispatcher().onBackPressed();
                return;

            case 1:
                View view2 = mainActivity.progressOverlay;
                // Proceeds when there is no overlay or it is not VISIBLE (0); INVISIBLE and GONE
                // both count as idle.
                if (view2 == null || view2.getVisibility() != 0) {
                    // Two text views of the inflated binding become the option rows, and two
                    // others are hidden with GONE.
                    p3_2 binding = p3_2.b(mainActivity.getLayoutInflater());
                    ((TextView) binding.k).setText(2131952089);

                    TextView textView1 = (TextView) binding.d;
                    textView1.setText(2131952075);

                    TextView textView2 = (TextView) binding.e;
                    textView2.setText(mainActivity.getString(2131952163));

                    ((TextView) binding.f).setVisibility(View.GONE);
                    ((TextView) binding.g).setVisibility(View.GONE);

                    Resources resources = mainActivity.getResources();
                    Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_tab_saved, null);

                    textView1.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    textView2.setCompoundDrawablesWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(mainActivity.getResources(), R.drawable.ic_folder_pick, null), null, null, null);
                    AlertBuilder _builder = new AlertBuilder(mainActivity);
                    _builder.setView((ConstraintLayout) binding.a);
                    AlertDialog _holder = _builder.create();
                    // The dialog is shown before the listeners are attached. Each listener holds
                    // the dialog, so every option can dismiss it.
                    _holder.show();
                    ((MaterialButton) binding.b).setOnClickListener(new DismissDialogListener(_holder, 3));
                    textView1.setOnClickListener(new LooperOptionClickListener(mainActivity, _holder, 0));
                    textView2.setOnClickListener(new LooperOptionClickListener(mainActivity, _holder, 1));
                }
                return;

            default:
                View view3 = mainActivity.progressOverlay;
                if (view3 == null || view3.getVisibility() != 0) {
                    // Without a loaded video, a message is shown on the container instead of
                    // opening the dialog.
                    if (mainActivity.videoFile == null) {
                        ViewHelper.make(mainActivity.binding.container, 2131951981, -1).show();
                    } else {
                        mainActivity.player.pause();
                        // The picker is limited to 2 through 6 without wrapping and starts at 2,
                        // so DialogConfirmClickListener always reads a repeat count in that range.
                        NumberPickerDialogBinding binding = NumberPickerDialogBinding.inflate(mainActivity.getLayoutInflater());
                        ((TextView) binding.titleText).setText(2131952010);
                        ((Button) binding.confirmButton).setText(2131951852);
                        ((NumberPicker) binding.numberPicker).setMinValue(2);
                        ((NumberPicker) binding.numberPicker).setMaxValue(6);
                        ((NumberPicker) binding.numberPicker).setValue(2);
                        ((NumberPicker) binding.numberPicker).setWrapSelectorWheel(false);
                        AlertBuilder _builder = new AlertBuilder(mainActivity);
                        _builder.setView((ConstraintLayout) binding.root);
                        AlertDialog _holder = _builder.create();
                        // Cancelable, so closing it without confirming leaves loopCount unchanged
                        // and starts nothing.
                        _holder.setCancelable(true);
                        ((Button) binding.confirmButton).setOnClickListener(new DialogConfirmClickListener(mainActivity, _holder, binding));
                        // The confirm listener is attached before the dialog is shown, and it
                        // dismisses the dialog itself.
                        _holder.show();
                    }
                }
        }
    }
}
