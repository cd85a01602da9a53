/*
 * Serves SplitFragment as its refresh listener, its share-result callback and, through y, the
 * switch that loads ads once they are allowed. Each callback reads and writes the fragment's
 * public fields directly; onRefresh and y touch binding, so they must run while the view exists.
 */
package app.fragments;

import android.os.Bundle;
import android.widget.RelativeLayout;

import app.actions.MediaScanTask;

import app.download.DownloadConfig;

import ads.BannerAdController;
import ads.NativeAdLoader;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.activity.result.ActivityResult;
import activityresult.ActivityResultCallback;

import swiperefresh.OnRefreshListener;

import androidx.lifecycle.D_2;

import analytics.Analytics;

import org.greenrobot.eventbus.EventBus;

public final class SplitFragmentListener implements OnRefreshListener, ActivityResultCallback, D_2 {
    public final SplitFragment fragment;

    public SplitFragmentListener(SplitFragment splitFragment) {
        this.fragment = splitFragment;
    }

    @Override
    public void onRefresh() {
        // Starts a fresh MediaScanTask and stores it as loadTask so that onDestroyView can stop
        // it.
        fragment.binding.refreshLayout.setRefreshing(true);
        fragment.loadTask = new MediaScanTask(fragment);
        fragment.loadTask.start();
    }

    @Override
    public void onActivityResult(Object arg0) {
        ActivityResult result = (ActivityResult) arg0;
        if (fragment.paused) {
            Analytics.postEvent("SHARE_COMPLETE", EventBus.getDefault());
        }
        // Every result is logged to Firebase as a SHARE event tagged split_frag, whether or not
        // SHARE_COMPLETE was posted.
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(fragment.requireContext());
        Bundle bundle = new Bundle();
        bundle.putString("activity", "split_frag");
        firebase.logEvent(FirebaseAnalytics.Event.SHARE, bundle);

    }

    @Override
    public void y(Object arg0) {
        Boolean adEligible_ = (Boolean) arg0;
        boolean adEligible = adEligible_;
        // Only a true value with ads enabled in prefs loads anything. The banner controller and
        // native loader are created on the first such call and then reused, while a new banner
        // load and a native refresh happen on every call.
        if (adEligible) {
            if (fragment.prefs.adsEnabled) {
                if (fragment.bannerAd == null) {
                    fragment.bannerAd = new BannerAdController(
                            fragment.getActivity(), fragment.requireContext(),
                            (RelativeLayout) fragment.binding.banner.c);
                }
                fragment.bannerAd.loadAd(DownloadConfig.bannerAdUnitId);

                if (fragment.adLoader == null) {
                    fragment.adLoader = new NativeAdLoader(fragment.getContext(), DownloadConfig.nativeAdUnitId);
                }
                fragment.adLoader.refreshAd();
            }
        }
    }
}
