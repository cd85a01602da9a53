/*
 * Inflates or wraps layout/dialog and looks up its five child views once, failing fast if any is
 * missing. Both inflate methods end in bind(), which checks the views in a fixed order and throws
 * naming the first absent id. getRoot() then returns the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;
import com.veldenix.phirke.statussaverplus.R;

/**
 * View binding of layout/dialog.xml, the confirm dialog with an optional native ad: title and
 * message, a positive and a negative button, and the ad template between them.
 */
public final class DialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView message;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final TemplateView adTemplate;

    private DialogBinding(ConstraintLayout root, TextView title, TextView message,
            MaterialButton positiveButton, MaterialButton negativeButton, TemplateView adTemplate) {
        this.root = root;
        this.title = title;
        this.message = message;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.adTemplate = adTemplate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passing no parent means the root's layout_ attributes are dropped and nothing is attached.
     */
    public static DialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here and is done by hand below, so the parent only lends layout
        // params during inflation.
        View root = inflater.inflate(R.layout.dialog, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBinding bind(View root) {
        // id always holds the view being looked up, so the exception names the first one missing:
        // with title present and message absent, it names message.
        int id = R.id.title;
        TextView title = root.findViewById(id);
        if (title != null) {
            id = R.id.message;
            TextView message = root.findViewById(id);
            if (message != null) {
                id = R.id.positiveButton;
                MaterialButton positiveButton = root.findViewById(id);
                if (positiveButton != null) {
                    id = R.id.negativeButton;
                    MaterialButton negativeButton = root.findViewById(id);
                    if (negativeButton != null) {
                        id = R.id.adTemplate;
                        TemplateView adTemplate = root.findViewById(id);
                        if (adTemplate != null) {
                            // The root must be a ConstraintLayout; any other type throws
                            // ClassCastException here.
                            return new DialogBinding((ConstraintLayout) root, title, message,
                                    positiveButton, negativeButton, adTemplate);
                        }
                    }
                }
            }
        }
        // The message uses the full resource name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }
}
