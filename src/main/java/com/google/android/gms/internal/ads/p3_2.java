/*
 * Every constructor funnels into one private constructor that stores sixteen values. Each entry
 * point fills only the slots its role uses and passes null or 0 for the rest. The view slots are
 * typed Object, so callers cast them to whatever view the chosen role put there, as the splitter
 * screen does with d, e, f, g and k. Which constructor built an instance decides which fields mean
 * anything.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.x_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.veldenix.phirke.statussaverplus.R;

/**
 * A holder with three roles, told apart by constructor: the options dialog binding (b(inflater):
 * a root, b close button, d..g option texts, k title); the X help screen binding (a root, b and c
 * images, d the banner include, e toolbar, f..k texts); and the downloader's listener dispatcher
 * (namespace, listener coordinator, download provider, main handler).
 */
public final class p3_2 {

    /**
     * A slot that the instance's constructor left empty, such as c, h, i or j of the options
     * dialog, reads as null.
     */
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    /**
     * Always zero for the options dialog and the dispatcher; only the help screen constructor
     * passes a caller's value.
     */
    public final int kind;

    // Listener dispatcher.
    public final String namespace;
    public final Object listenerCoordinator;
    public final Object downloadProvider;
    public final Handler handler;

    private p3_2(ConstraintLayout root, MaterialButton closeButton, TextView first, TextView second,
                 TextView third, TextView fourth, TextView title) {
        // The close button goes to b and the four option texts to d through g; c and h through j
        // stay null, and the title lands in k.
        this(root, closeButton, null, first, second, third, fourth, null, null, null, title, 0,
                null, null, null, null);
    }

    /** The X help screen. */
    public p3_2(ConstraintLayout root, ImageView firstImage, ImageView secondImage, x_2 adContainer,
                MaterialToolbar toolbar, TextView text1, TextView text2, TextView text3, TextView text4,
                TextView text5, TextView text6, int kind) {
        this(root, firstImage, secondImage, adContainer, toolbar, text1, text2, text3, text4, text5,
                text6, kind, null, null, null, null);
    }

    /** The downloader's listener dispatcher. */
    public p3_2(String namespace, Object listenerCoordinator, Object downloadProvider, Handler handler) {
        // All view slots are null and kind is 0; only the four dispatcher fields are set.
        this(null, null, null, null, null, null, null, null, null, null, null, 0,
                namespace, listenerCoordinator, downloadProvider, handler);
    }

    private p3_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h,
                 Object i, Object j, Object k, int kind, String namespace, Object listenerCoordinator,
                 Object downloadProvider, Handler handler) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.kind = kind;
        this.namespace = namespace;
        this.listenerCoordinator = listenerCoordinator;
        this.downloadProvider = downloadProvider;
        this.handler = handler;
    }

    /** Inflates the options dialog (layout dialog_options). */
    public static p3_2 b(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the returned root is unattached and
        // can be given to a dialog. The cast throws ClassCastException if the layout's root is not
        // a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.dialog_options, null, false);
        // Each lookup runs once, here; an id missing from the layout stores null rather than
        // failing.
        return new p3_2(root,
                (MaterialButton) root.findViewById(R.id.options_close),
                (TextView) root.findViewById(R.id.options_first),
                (TextView) root.findViewById(R.id.options_second),
                (TextView) root.findViewById(R.id.options_third),
                (TextView) root.findViewById(R.id.options_fourth),
                (TextView) root.findViewById(R.id.options_title));
    }
}
