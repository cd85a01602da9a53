/*
 * Keeps references to the merger screen's root, merge and add buttons, empty-state view,
 * coordinator, grid and toolbar, all supplied ready-made by the caller. getRoot() hands back the
 * ConstraintLayout root.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the merger screen (layout activity_video_merger); thirdView is the coordinator
 * layout that hosts the grid and snackbars.
 */
public final class ActivityVideoMergerBinding {
    public final ConstraintLayout root;
    public final View mergeButton;
    public final View addButton;
    /**
     * Typed Object rather than View, so callers cast it to the type they use.
     */
    public final Object emptyState;
    public final View thirdView;
    public final View recyclerView;
    public final View toolbar;
    public final int kind;

    public ActivityVideoMergerBinding(ConstraintLayout root, View mergeButton, View addButton, Object emptyState,
            View coordinator, View recyclerView, View toolbar, int kind) {
        this.root = root;
        this.mergeButton = mergeButton;
        this.addButton = addButton;
        this.emptyState = emptyState;
        // The coordinator parameter is stored under the name thirdView; the grid's host and
        // snackbars are reached through it.
        this.thirdView = coordinator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
