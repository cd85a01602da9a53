/*
 * Inflates the number-picker dialog's layout and keeps direct references to its title, OK button
 * and number picker, so callers skip repeated view lookups. inflate() builds the tree without a
 * parent and then finds each child by id. The public constructor lets a caller wrap views it
 * already holds. getRoot() returns the tree to hand to a dialog.
 */
package app.picker;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.veldenix.phirke.statussaverplus.R;

/** View binding of the number-picker dialog (layout dialog_post_picker). */
public final class PickerDialogBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final Button okButton;
    public final NumberPicker numberPicker;

    public PickerDialogBinding(ConstraintLayout rootLayout, TextView titleView, Button okButton,
            NumberPicker numberPicker) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.okButton = okButton;
        this.numberPicker = numberPicker;
    }

    public static PickerDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not resolved and nothing is attached;
        // whatever takes getRoot() does the attaching. The cast throws if the layout's root is not
        // a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.dialog_post_picker, null, false);
        // Each findViewById result takes its type from the constructor's parameter. A missing id
        // leaves that field null rather than failing here.
        return new PickerDialogBinding(root, root.findViewById(R.id.picker_title),
                root.findViewById(R.id.picker_ok), root.findViewById(R.id.picker_number));
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
