/*
 * Inflates one of two layouts and keeps its root plus the child views in eight untyped fields, so
 * callers cast each field to the view type they expect. The same class serves both layouts. A
 * field that a layout does not fill is null, and the same field letters mean different views in
 * each layout.
 */
package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog view binding: d(inflater) inflates the task dialog (layout/dialog) the splitter,
 * looper and merger show while they work and when they finish: R the title, Q the message,
 * M the first button, N the second, c the native-ad slot; c() is the root. e(inflater, parent)
 * inflates a merge-grid row instead.
 */
public final class d_2 {

    private final View root;
    /**
     * Typed as Object, so a wrong cast at the use site fails with ClassCastException only there.
     */
    public final Object c;
    public final Object M;
    public final Object N;
    public final Object O;
    public final Object P;
    public final Object Q;
    public final Object R;

    public d_2(View root, Object ad, Object first, Object second, Object third, Object fourth,
               Object fifth, Object sixth) {
        this.root = root;
        this.c = ad;
        this.M = first;
        this.N = second;
        this.O = third;
        this.P = fourth;
        this.Q = fifth;
        this.R = sixth;
    }

    /** Inflates the task dialog. */
    public static d_2 d(LayoutInflater inflater) {
        // Inflating without a parent means the root's own layout_ attributes are dropped.
        View root = inflater.inflate(com.veldenix.phirke.statussaverplus.R.layout.dialog, null, false);
        // O and P stay null here. findViewById returns null for an id the layout lacks, so a
        // missing view shows up as a null field, not an error.
        return new d_2(root,
                root.findViewById(com.veldenix.phirke.statussaverplus.R.id.adTemplate),
                root.findViewById(com.veldenix.phirke.statussaverplus.R.id.positiveButton),
                root.findViewById(com.veldenix.phirke.statussaverplus.R.id.negativeButton),
                null,
                null,
                root.findViewById(com.veldenix.phirke.statussaverplus.R.id.message),
                root.findViewById(com.veldenix.phirke.statussaverplus.R.id.title));
    }

    /**
     * Inflates a row of the merge grid (layout/item_merge_video): P thumbnail, O play icon,
     * N remove button, Q drag handle.
     */
    public static d_2 e(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout params only; attaching the row is left to the caller.
        View root = inflater.inflate(com.veldenix.phirke.statussaverplus.R.layout.item_merge_video, parent, false);
        return new d_2(root,
                null,
                null,
                root.findViewById(com.veldenix.phirke.statussaverplus.R.id.merge_remove),
                root.findViewById(com.veldenix.phirke.statussaverplus.R.id.merge_play),
                root.findViewById(com.veldenix.phirke.statussaverplus.R.id.merge_thumbnail),
                root.findViewById(com.veldenix.phirke.statussaverplus.R.id.merge_drag),
                null);
    }

    /** The root view. */
    public View c() {
        return root;
    }
}
