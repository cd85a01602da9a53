/*
 * Holds the split parts screen's views in final fields, set once by the constructor. getRoot
 * returns root.
 */
package widgets;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the split parts screen (layout activity_split_videos). The root layout is also
 * held as rootLayout.
 */
public final class SplitVideosBinding {
    public final ConstraintLayout root;
    /**
     * emptyState and adContainer are typed as Object, so callers must cast them before use.
     */
    public final Object emptyState;
    public final Object adContainer;
    /**
     * Passed in separately from root. Nothing here checks that the two are the same object.
     */
    public final ConstraintLayout rootLayout;
    public final View recyclerView;
    public final View swipeRefresh;
    public final View toolbar;
    /**
     * Stored along with the views; nothing in this class reads it.
     */
    public final int kind;

    public SplitVideosBinding(ConstraintLayout root, Object emptyState, Object adContainer, ConstraintLayout rootLayout,
            View recyclerView, View swipeRefresh, View toolbar, int kind) {
        this.root = root;
        this.emptyState = emptyState;
        this.adContainer = adContainer;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
