/*
 * Runs one of two main-screen ad and update jobs, chosen by the action value, and is posted to a
 * Handler. Action 0 loads an interstitial ad when DownloadConfig is initialized and ads are
 * enabled, then posts action 1 to the main looper half a second later. It also asks MainActivity
 * for app update info, at most once per activity. Any other action creates the native ad loader if
 * needed and refreshes it.
 */
package app.actions;

import android.os.Handler;
import android.os.Looper;

import ads.NativeAdLoader;
import app.download.DownloadConfig;
import app.interstitial.InterstitialAdHelper;

import com.veldenix.phirke.statussaverplus.MainActivity;

public final class MainDelayedRunnable implements Runnable {
    public final MainActivity activity;
    public final int action;

    public MainDelayedRunnable(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }
    @Override
    public final void run() {
        switch (action){
            case 0:
                {
                    MainActivity mainActivity = this.activity;
                    mainActivity.getClass();
                    if (DownloadConfig.initialized && mainActivity.appSettings.adsEnabled) {
                        // The helper is created once and kept on the activity; load runs again on
                        // each pass of action 0.
                        if (mainActivity.interstitialAd == null) {
                            mainActivity.interstitialAd = new InterstitialAdHelper(mainActivity.getApplicationContext());
                        }
                        mainActivity.interstitialAd.load();
                        // The follow-up instance uses action 1, so the default branch refreshes
                        // the native ad 500 ms after the interstitial load starts.
                        new Handler(Looper.getMainLooper()).postDelayed(new MainDelayedRunnable(mainActivity, 1), 500);
                    }
                    // isInitialized limits the update request to once per activity, and it is made
                    // only when appOpenCount is above 1.
                    if (DownloadConfig.appOpenCount > 1 && !mainActivity.isInitialized) {
                        mainActivity.requestAppUpdateInfo();
                        mainActivity.isInitialized = true;
                    }
                    return;
                }
            default:
                {
                    MainActivity mainActivity2 = this.activity;
                    if (mainActivity2.nativeAdLoader == null) {
                        // The loader is built once with the configured native unit id and reused
                        // on later refreshes.
                        mainActivity2.nativeAdLoader = new NativeAdLoader(mainActivity2, DownloadConfig.nativeAdUnitId);
                    }
                    mainActivity2.nativeAdLoader.refreshAd();
                    return;
                }
        }}
}
