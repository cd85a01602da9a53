/*
 * Holds the views of one grid tab and stores each slot under all the names the three tabs use for
 * it. Like the download-tab binding, the constructor copies each passed view into its alias fields
 * and finds nothing itself. getRoot returns the outer layout for the fragment to show.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.customtabs.EmptyStateBinding;

import com.google.android.gms.internal.measurement.x_2;

/**
 * View binding of the grid tabs (kind 0 fragment_saved, 1 fragment_split, 2 fragment_statuses):
 * a banner container, the empty-state panel and a RecyclerView in a SwipeRefreshLayout. Each slot
 * is reachable under the field name each tab uses for it.
 */
public class FragmentBinding {

    public final ConstraintLayout rootLayout;
    /**
     * rootLayout and root are the same ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final x_2 banner;
    /**
     * banner, adLayout and bannerLayout hold one object, set from the banner argument.
     */
    public final x_2 adLayout;
    public final x_2 bannerLayout;
    public final EmptyStateBinding emptyState;
    /**
     * emptyState and emptyLayout share one EmptyStateBinding.
     */
    public final EmptyStateBinding emptyLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * refreshLayout, swipeRefreshLayout and swipeRefresh are one SwipeRefreshLayout.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Stored as given, without a range check.
     */
    public final int kind;

    public FragmentBinding(ConstraintLayout root, x_2 banner, EmptyStateBinding emptyState,
            ConstraintLayout contentLayout, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, int kind) {
        this.rootLayout = root;
        this.root = root;
        this.contentLayout = contentLayout;
        this.banner = banner;
        this.adLayout = banner;
        this.bannerLayout = banner;
        this.emptyState = emptyState;
        this.emptyLayout = emptyState;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.swipeRefreshLayout = refreshLayout;
        this.swipeRefresh = refreshLayout;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
