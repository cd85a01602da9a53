package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** SwipeRefreshLayout.OnRefreshListener under the name the Saved tab uses. */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
