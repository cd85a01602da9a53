/*
 * Inflates the post-picker dialog layout and holds its title, picker and confirm button for the
 * code that shows the dialog and reads its choice.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.veldenix.phirke.statussaverplus.R;

/**
 * View binding of the number-picker dialog (layout dialog_post_picker): a title, the picker and a
 * confirm button. layoutType 2 marks this dialog's layout.
 */
public final class NumberPickerDialogBinding {
    public final ConstraintLayout root;
    public final View titleText;
    public final View numberPicker;
    public final View confirmButton;
    public final int layoutType;

    public NumberPickerDialogBinding(ConstraintLayout root, View titleText, View numberPicker, View confirmButton,
            int layoutType) {
        this.root = root;
        this.titleText = titleText;
        this.numberPicker = numberPicker;
        this.confirmButton = confirmButton;
        this.layoutType = layoutType;
    }

    public static NumberPickerDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the root has no parent layout
        // params and is ready to be set as a dialog's content.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.dialog_post_picker, null, false);
        // Children are looked up by id and kept as plain Views; callers cast them as needed, for
        // example numberPicker to NumberPicker. layoutType is always 2 here.
        return new NumberPickerDialogBinding(root, root.findViewById(R.id.picker_title),
                root.findViewById(R.id.picker_number), root.findViewById(R.id.picker_ok), 2);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
