/*
 * Adds nothing to the parent; the constructor passes every view on, in the same order, together
 * with kind.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/** The download tabs' binding (app.binding.DialogView) under the name the X tab uses. */
public class DialogView extends app.binding.DialogView {

    /**
     * The arguments are positional. Swapping two of the same type, such as the two buttons or the
     * two ConstraintLayouts, still compiles but binds the wrong views.
     */
    public DialogView(ConstraintLayout root, TemplateView adView, MaterialButton actionButton,
            MaterialButton pasteButton, TextInputEditText urlInput, ShapeableImageView thumbnail,
            ConstraintLayout mainLayout, ProgressBar progressBar, TextView statusText,
            View backgroundView, int kind) {
        super(root, adView, actionButton, pasteButton, urlInput, thumbnail, mainLayout, progressBar,
                statusText, backgroundView, kind);
    }
}
