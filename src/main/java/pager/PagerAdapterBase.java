/*
 * Abstract FragmentStateAdapter: subclasses still supply createFragment and getItemCount, and the
 * manager and lifecycle decide when page fragments are created, saved and removed.
 */
package pager;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Base of the app's fragment pagers: a ViewPager2 FragmentStateAdapter.
 */
public abstract class PagerAdapterBase extends FragmentStateAdapter {
    public PagerAdapterBase(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
