package app.actions;

import androidx.lifecycle.v_2;

import app.task2.FragmentManagerCompat;
import pager.PagerAdapterBase;

import com.veldenix.phirke.statussaverplus.MainActivity;

/**
 * Serves pages for the main screen tabs.
 */
public final class TabPagerAdapter extends PagerAdapterBase {

    public final MainActivity activity;

    public TabPagerAdapter(MainActivity activity, FragmentManagerCompat fm, v_2 lifecycle) {
        super(fm, lifecycle);
        this.activity = activity;
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public final int getItemCount() {
        // One page per tab icon, so tabIcons and the pages must stay the same length.
        return activity.tabIcons.length;
    }
}
