package tabs;

import com.google.android.material.tabs.TabLayout;
import com.veldenix.phirke.statussaverplus.MainActivity;

/**
 * On a tab change, gives the FAB the new tab's icon and action text and rebuilds the options
 * menu, whose share item shows only on the download tabs.
 */
public final class TabSelectedCallback implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public TabSelectedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.updateFabForTab(tab.getPosition());
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
