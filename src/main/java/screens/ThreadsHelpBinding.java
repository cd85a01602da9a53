/*
 * Adds nothing to InstaHelpBinding: its one constructor passes the root layout, ad container,
 * toolbar, title text and kind straight to the superclass, so both help screens bind the same
 * views.
 */
package screens;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.InstaHelpBinding;

import com.google.android.gms.internal.measurement.x_2;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The help-screen binding under the name the Threads help uses.
 */
public class ThreadsHelpBinding extends InstaHelpBinding {

    public ThreadsHelpBinding(ConstraintLayout root, x_2 adContainer, MaterialToolbar toolbar, TextView titleText, int kind) {
        super(root, adContainer, toolbar, titleText, kind);
    }
}
