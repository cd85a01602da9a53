/*
 * Adapts one StatusesFragment to four callback interfaces. a() decides, on refresh, whether to
 * reload statuses or ask for storage or folder permission; onFileReady records a saved file; c
 * logs a share; and onChanged starts the banner ad and schedules the native ad refresh. Each
 * callback reads and writes the fragment's fields and the static DownloadConfig state directly.
 */
package app.fragments;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import app.analytics.Analytics;
import app.download.DownloadConfig;
import app.download.FileCallback;
import app.events.Event;
import app.util.AppUtils;
import ads.BannerAdController;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

public final class StatusFragmentListener implements e.b_2, P1.j_2, androidx.lifecycle.Observer, FileCallback {

    public final StatusesFragment fragment;

    public StatusFragmentListener(StatusesFragment instance) {
        this.fragment = instance;
    }

    @Override
    public final void a() {
        StatusesFragment fragment = this.fragment;
        // With installedCount at 0 nothing is loaded, and the refresh spinner is simply stopped.
        if (DownloadConfig.installedCount == 0) {
            fragment.layoutBinding.swipeRefreshLayout.setRefreshing(false);
        } else {
            EventBus bus;
            // API 29 and below depend on the single storageGranted flag; newer versions check
            // access for each installed source.
            if (Build.VERSION.SDK_INT <= 29) {
                if (DownloadConfig.storageGranted) {
                    fragment.loadStatuses();
                    return;
                }
                fragment.layoutBinding.swipeRefreshLayout.setRefreshing(false);
                bus = EventBus.getDefault();
            } else {
                // Loads as soon as at least one installed source has access, even if another still
                // lacks it.
                if (DownloadConfig.whatsAppInstalled && DownloadConfig.whatsAppAccess
                        || DownloadConfig.businessInstalled && DownloadConfig.businessAccess) {
                    fragment.loadStatuses();
                }
                // Every enabled source already has folder access, nothing to ask for
                if ((!DownloadConfig.whatsAppInstalled || DownloadConfig.whatsAppAccess)
                        && (!DownloadConfig.businessInstalled || DownloadConfig.businessAccess)) {
                    return;
                }
                // This is reached only when some installed source lacks access. For example, if
                // the first source is installed with access and the second without, statuses load
                // above and ASK_PERM is still posted.
                fragment.layoutBinding.swipeRefreshLayout.setRefreshing(false);
                bus = EventBus.getDefault();
            }
            Analytics.logEvent("ASK_PERM", bus);
        }
    }

    @Override
    public final void onFileReady(File file) {
        StatusesFragment fragment = this.fragment;
        if (file != null) {
            String absolutePath = file.getAbsolutePath();
            ArrayList savedFiles = DownloadConfig.activeDownloads;
            // Saving the same file twice leaves a single entry for its path in activeDownloads.
            if (!savedFiles.contains(absolutePath)) {
                savedFiles.add(absolutePath);
            }
            AppUtils.showSnackbar(fragment.P(), fragment.layoutBinding.rootLayout, 2131952115);
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(fragment.P());
            Bundle bundle = new Bundle();
            bundle.putString("quantity", "single");
            instance.logEvent("save", bundle);
            EventBus.getDefault().post(new Event("NEW_ADDED"));
        }
    }

    @Override
    public final void c(Object result) {
        StatusesFragment fragment = this.fragment;
        if (fragment.u() && fragment.l() != null) {
            if (fragment.paused) {
                Analytics.logEvent("SHARE_COMPLETE", EventBus.getDefault());
            }
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(fragment.P());
            Bundle bundle = new Bundle();
            bundle.putString("activity", "status_frag");
            instance.logEvent("share", bundle);
        }
    }

    @Override
    public final void onChanged(Object value) {
        // A null value would throw when unboxed in the condition below.
        Boolean ready = (Boolean) value;
        StatusesFragment fragment = this.fragment;
        if (ready && fragment.settings.adsEnabled) {
            if (fragment.bannerAd == null) {
                // The banner controller is built once and reused, and each true value with ads
                // enabled loads the ad again.
                fragment.bannerAd = new BannerAdController(fragment.j(), fragment.P(), (RelativeLayout) fragment.layoutBinding.bannerLayout.c);
            }
            fragment.bannerAd.loadAd(DownloadConfig.bannerAdUnitId);
            // Queues mode 2 on the main looper to run five seconds after the banner load starts.
            new Handler(Looper.getMainLooper()).postDelayed(new StatusDelayedTask(fragment, 2), 5000L);
        }
    }

}
