/*
 * Holds views that are already inflated: it does no inflation or lookup, only stores each
 * constructor argument in a final field. getRoot returns a, the view to set as content.
 */
package com.google.android.gms.internal.ads;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of activity_about: O..S are the five labels in layout order (P shows the version;
 * Q, R and S are links), c is the underlined link button.
 */
public final class ae {
    public final ConstraintLayout a;
    public final ImageButton b;
    public final MaterialButton c;
    public final ImageView d;
    public final MaterialToolbar N;
    public final TextView O;
    public final TextView P;
    public final TextView Q;
    public final TextView R;
    public final TextView S;

    /**
     * Arguments map by position: root to a, imageButton to b, button to c, image to d, toolbar to
     * N, and label1 to label5 to O to S. The five labels share a type, so two swapped labels at
     * the call site still compile.
     */
    public ae(ConstraintLayout root, ImageButton imageButton, MaterialButton button, ImageView image,
            MaterialToolbar toolbar, TextView label1, TextView label2, TextView label3, TextView label4,
            TextView label5) {
        this.a = root;
        this.b = imageButton;
        this.c = button;
        this.d = image;
        this.N = toolbar;
        this.O = label1;
        this.P = label2;
        this.Q = label3;
        this.R = label4;
        this.S = label5;
    }

    public ConstraintLayout getRoot() {
        return a;
    }
}
