package app.actions;

import androidx.lifecycle.Lifecycle;

import androidx.fragment.app.FragmentManager;
import pager.PagerAdapterBase;

import androidx.fragment.app.Fragment;

import app.fragments.DownloadFragment;
import app.fragments.SavedFragment;
import app.fragments.SplitFragment;
import app.fragments.StatusesFragment;
import app.fragments.ThreadsFragment;
import app.fragments.TweetFragment;

import com.veldenix.phirke.statussaverplus.MainActivity;

/**
 * Serves pages for the main screen tabs.
 */
public final class TabPagerAdapter extends PagerAdapterBase {

    public final MainActivity activity;

    public TabPagerAdapter(MainActivity activity, FragmentManager fm, Lifecycle lifecycle) {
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

    /**
     * The page of each tab, in tab order: Saved, Statuses, Instagram, Threads, X, Split.
     */
    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new SavedFragment();
            case 1:
                return new StatusesFragment();
            case 2:
                return new DownloadFragment();
            case 3:
                return new ThreadsFragment();
            case 4:
                return new TweetFragment();
            default:
                return new SplitFragment();
        }
    }
}
