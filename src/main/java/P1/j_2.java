/*
 * Forwards each pull-to-refresh gesture of a SwipeRefreshLayout to a(), with no arguments.
 */
package P1;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** SwipeRefreshLayout.OnRefreshListener whose callback is a(). */
public interface j_2 extends SwipeRefreshLayout.OnRefreshListener {

    void a();

    @Override
    default void onRefresh() {
        a();
    }
}
