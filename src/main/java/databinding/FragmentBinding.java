/*
 * Adds nothing to the parent; the constructor forwards the root, banner, empty-state binding,
 * layouts, grid and refresh layout in order, plus kind.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.customtabs.EmptyStateBinding;

import com.google.android.gms.internal.measurement.x_2;

/** The grid tabs' binding (app.binding.FragmentBinding) under the name the Saved and Split tabs use. */
public class FragmentBinding extends app.binding.FragmentBinding {

    /**
     * root and contentLayout share a type, so swapping them still compiles.
     */
    public FragmentBinding(ConstraintLayout root, x_2 banner, EmptyStateBinding emptyState,
            ConstraintLayout contentLayout, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, int kind) {
        super(root, banner, emptyState, contentLayout, recyclerView, refreshLayout, kind);
    }
}
