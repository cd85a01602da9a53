/*
 * Inflates the caution dialog without a parent and looks up its title, message, buttons and ad
 * slot once, in the private constructor. inflate() is therefore the only way to build one. Fields
 * are Object, so callers cast each to the widget type they need.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.veldenix.phirke.statussaverplus.R;

/**
 * View binding of caution_dialog: a title, a message, an optional native ad and two buttons.
 */
public final class CautionDialogBinding {
    public final LinearLayout root;
    public final Object title;
    public final Object message;
    public final Object confirmButton;
    public final Object cancelButton;
    public final Object adTemplate;

    private CautionDialogBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, which is how the optional ad slot
        // can be absent.
        this.title = root.findViewById(R.id.caution_title);
        this.message = root.findViewById(R.id.caution_message);
        this.confirmButton = root.findViewById(R.id.caution_confirm);
        this.cancelButton = root.findViewById(R.id.caution_cancel);
        this.adTemplate = root.findViewById(R.id.caution_ad_template);
    }

    public static CautionDialogBinding inflate(LayoutInflater inflater) {
        // The cast throws if the layout's root is not a LinearLayout. With no parent, nothing is
        // attached yet.
        return new CautionDialogBinding((LinearLayout) inflater.inflate(R.layout.caution_dialog, null, false));
    }

    public View getRoot() {
        return root;
    }
}
