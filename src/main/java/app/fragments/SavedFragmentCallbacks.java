/*
 * Bundles three callbacks for SavedFragment into one object. onRefresh hands off to owner.refresh.
 * onResult logs a Firebase share event and, when the fragment is paused, also posts SHARE_COMPLETE
 * on the default EventBus. y loads a banner ad and schedules a native ad refresh. Each method
 * works only through the owner's fields, so it needs the fragment's context, and for y also its
 * binding, when it is called.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import ads.BannerAdController;

import app.activityresult.ResultCallback;
import androidx.activity.result.ActivityResult;
import org.greenrobot.eventbus.EventBus;
import app.download.DownloadConfig;
import app.analytics.Analytics;
import app.refresh.RefreshListener;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class SavedFragmentCallbacks implements androidx.lifecycle.D_2, RefreshListener, ResultCallback {

    public final SavedFragment owner;

    public SavedFragmentCallbacks(SavedFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {

        owner.refresh();
    }

    @Override
    public final void onResult(Object result) {

        ActivityResult o = (ActivityResult) result;

        SavedFragment fragment = owner;
        // paused is read when the result arrives. The Firebase share event is logged either way,
        // but the bus post happens only when paused is true.
        if (fragment.paused) {
            Analytics.post("SHARE_COMPLETE", EventBus.getDefault());
        }
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(fragment.requireContext());

        Bundle bundle = new Bundle();
        bundle.putString("activity", "saved_frag");
        instance.logEvent(FirebaseAnalytics.Event.SHARE, bundle);
    }

    @Override
    public final void y(Object result) {

        // The result is unboxed in the condition below, so a null result throws
        // NullPointerException.
        Boolean param = (Boolean) result;

        SavedFragment fragment = owner;
        if (param && fragment.prefs.adsEnabled) {
            // The controller is created once and kept on the fragment, so later true results only
            // load again.
            if (fragment.bannerAd == null) {
                fragment.bannerAd = new BannerAdController(fragment.getActivity(), fragment.requireContext(), (RelativeLayout) fragment.binding.adLayout.c);
            }

            fragment.bannerAd.loadAd(DownloadConfig.bannerAdUnitId);
            // After a delay of 4000 ms, SavedMediaScanner with kind 1 takes its default branch and
            // refreshes the native ad.
            new Handler(Looper.getMainLooper()).postDelayed(new SavedMediaScanner(fragment, 1), 4000L);
        }
    }
}
