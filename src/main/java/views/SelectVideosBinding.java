/*
 * Holds the video picker screen's views in final fields, set once by the constructor. getRoot
 * returns the root ConstraintLayout. The kind int is stored with them but nothing here reads it.
 */
package views;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the video picker screen (layout activity_select_videos).
 */
public final class SelectVideosBinding {
    public final ConstraintLayout root;
    public final View fab;
    public final View recyclerView;
    public final View toolbar;
    public final int kind;

    public SelectVideosBinding(ConstraintLayout root, View fab, View recyclerView, View toolbar, int kind) {
        this.root = root;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
