package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout.OnRefreshListener under the name the split parts screen uses.
 */
public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
