/*
 * Acts only when a new tab is selected; unselecting and reselecting do nothing. It updates the
 * FAB, invalidates the options menu, then posts the current-tab event on the default EventBus.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;
import com.veldenix.phirke.statussaverplus.MainActivity;

import org.greenrobot.eventbus.EventBus;

import app.events.Event;

/**
 * On a tab change, gives the FAB the new tab's icon and action text and rebuilds the options
 * menu, whose share item shows only on the download tabs, and tells the tabs which one is current
 * ("CURRENT_TAB=n"), so the grid tabs left behind end their selection.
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
        // Carries the zero-based tab position, e.g. selecting the third tab posts "CURRENT_TAB=2".
        EventBus.getDefault().post(new Event("CURRENT_TAB=" + tab.getPosition()));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
