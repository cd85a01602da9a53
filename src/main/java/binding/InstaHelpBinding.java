/*
 * Holds a help screen's root, banner container, toolbar and title text, with kind telling the
 * Instagram screen (0) from the Threads one (1). The class is not final, so subclasses may extend
 * it.
 */
package binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.x_2;
import com.google.android.material.appbar.MaterialToolbar;

import android.widget.TextView;

/**
 * View binding of the help screens (kind 0 Instagram, 1 Threads): root, the banner container
 * binding, the toolbar and the title text.
 */
public class InstaHelpBinding {
    public final ConstraintLayout root;
    public final x_2 adContainer;
    public final MaterialToolbar toolbar;
    public final TextView titleText;
    /**
     * Only 0 and 1 are described; getRoot() returns the same root whatever the kind.
     */
    public final int kind;

    public InstaHelpBinding(ConstraintLayout root, x_2 adContainer, MaterialToolbar toolbar, TextView titleText, int kind) {
        this.root = root;
        this.adContainer = adContainer;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
