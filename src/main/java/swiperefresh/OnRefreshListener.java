package swiperefresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** SwipeRefreshLayout.OnRefreshListener under the name the Split tab uses. */
public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
