/*
 * Holds the views of one download tab and exposes each view under every field name the three tab
 * layouts use for it. Code written against any tab's names therefore reaches the same widget. The
 * constructor takes one reference per slot and copies it into each alias field. Nothing is looked
 * up or inflated here, so callers must pass views already found in the inflated layout. kind
 * records which layout supplied them, and getRoot returns the outer layout to attach to the
 * fragment.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the three download tabs (kind 0 fragment_download, 1 fragment_threads,
 * 2 fragment_tab_x). The layouts hold the same views under their own ids, so each slot is
 * reachable under the field name each tab uses for it.
 */
public class DialogView {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout mainLayout;
    /**
     * adView and adTemplate always hold the same TemplateView, both set from the one constructor
     * argument.
     */
    public final TemplateView adView;
    public final TemplateView adTemplate;
    /** The main action button: fetch (Instagram), download (Threads), the main button (X). */
    public final MaterialButton fetchButton;
    /**
     * submitButton and actionButton are the same object as fetchButton.
     */
    public final MaterialButton submitButton;
    public final MaterialButton actionButton;
    public final MaterialButton pasteButton;
    /**
     * urlEditText, urlInput and linkInput are three names for the single input field passed in as
     * urlInput.
     */
    public final TextInputEditText urlEditText;
    public final TextInputEditText urlInput;
    public final TextInputEditText linkInput;
    public final ShapeableImageView thumbImage;
    public final ShapeableImageView thumbnail;
    /**
     * fetchProgressBar and progressBar share one ProgressBar.
     */
    public final ProgressBar fetchProgressBar;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final View backgroundView;
    /**
     * Stored as given, without a range check.
     */
    public final int kind;

    /**
     * Every field is final and each alias is assigned from the same argument, so aliases can never
     * point at different views. Swapping a view means building a new binding.
     */
    public DialogView(ConstraintLayout root, TemplateView adView, MaterialButton actionButton,
            MaterialButton pasteButton, TextInputEditText urlInput, ShapeableImageView thumbnail,
            ConstraintLayout mainLayout, ProgressBar progressBar, TextView statusText,
            View backgroundView, int kind) {
        this.rootLayout = root;
        this.mainLayout = mainLayout;
        this.adView = adView;
        this.adTemplate = adView;
        this.fetchButton = actionButton;
        this.submitButton = actionButton;
        this.actionButton = actionButton;
        this.pasteButton = pasteButton;
        this.urlEditText = urlInput;
        this.urlInput = urlInput;
        this.linkInput = urlInput;
        this.thumbImage = thumbnail;
        this.thumbnail = thumbnail;
        this.fetchProgressBar = progressBar;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.backgroundView = backgroundView;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
