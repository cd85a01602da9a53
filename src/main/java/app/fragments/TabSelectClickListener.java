/*
 * Logs the SET_TAB=0 analytics event through the default EventBus on every click, ignoring the
 * clicked view.
 */
package app.fragments;

import android.view.View;

import app.analytics.Analytics;
import org.greenrobot.eventbus.EventBus;

public final class TabSelectClickListener implements View.OnClickListener {

    public TabSelectClickListener() {
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent("SET_TAB=0", EventBus.getDefault());
    }
}
