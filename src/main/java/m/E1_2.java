/*
 * Holds the inflated caution dialog's view and its child views in public fields for the menus to
 * fill in; the int constructor gives a rootless instance used as an entry builder.
 */
package m;

import android.view.LayoutInflater;
import android.view.View;

import com.veldenix.phirke.statussaverplus.R;

/**
 * The caution dialog binding of the tabs' "remove all" / "import all" menus: l(inflater)
 * inflates layout/dialog: Q the title, M the message, N the confirm button, O the cancel
 * button, c the native-ad slot; k() is the root. The (int) constructor is an entry builder
 * (b, M, N, O, P, Q; o sets its status, j builds) used only by unreached code.
 */
public final class E1_2 {

    /**
     * Null for instances made by the int constructor, so k() returns null for them.
     */
    private final View root;
    public Object b;
    public Object c;
    public Object M;
    public Object N;
    public Object O;
    public Object P;
    public Object Q;
    public final int kind;
    /**
     * Only o() writes this, and no code here reads it.
     */
    private Object status;

    private E1_2(View root) {
        this.root = root;
        // Inflated bindings always carry kind 0.
        this.kind = 0;
    }

    /** Entry builder (unreached). */
    public E1_2(int kind) {
        this.root = null;
        this.kind = kind;
    }

    /** Inflates the caution dialog. */
    public static E1_2 l(LayoutInflater inflater) {
        // Inflated without a parent, so the caller can set the view as dialog content; the root's
        // own layout params are not applied.
        View root = inflater.inflate(R.layout.dialog, null, false);
        E1_2 binding = new E1_2(root);
        // findViewById gives null for an id missing from the layout, which would leave that field
        // null.
        binding.Q = root.findViewById(R.id.title);
        binding.M = root.findViewById(R.id.message);
        binding.N = root.findViewById(R.id.positiveButton);
        binding.O = root.findViewById(R.id.negativeButton);
        binding.c = root.findViewById(R.id.adTemplate);
        return binding;
    }

    /** The root view. */
    public View k() {
        return root;
    }

    /** Entry builder: sets the status. */
    public E1_2 o(Object status) {
        // Returns this so that builder calls chain.
        this.status = status;
        return this;
    }

    /** Entry builder: builds nothing (unreached). */
    public <T> T j() {
        return null;
    }
}
