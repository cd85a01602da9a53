/*
 * Manages a single interstitial ad slot. load requests an ad only while none is held and the
 * helper has not been destroyed. The outcome goes to an AdLoadListener built around this helper,
 * and is delivered later on the main looper, never inside load. onAdClosed calls load again so the
 * next ad is requested. destroy sets a flag that makes every later load return at once.
 */
package app.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ads.AdLoadListener;
import adsupport.AdDismissListener;
import app.download.DownloadConfig;

import com.google.android.gms.ads.LoadAdError;

/**
 * Keeps one interstitial ad ready: load() requests it for DownloadConfig.interstitialAdUnitId,
 * ads.AdLoadListener stores the loaded InterstitialAd in {@link #ad} (shown with ad.c(activity)), and
 * after the ad is dismissed the next one is requested and {@link #dismissListener} is told.
 * The ads stand-in never fills, so the request ends in AdLoadListener's failure path.
 */
public final class InterstitialAdHelper {

    private static final String TAG = "InterstitialAdHelper";

    public final Context context;
    /** The loaded ad (an InterstitialAd), or null. */
    public Object ad;
    /** When the ad was loaded (ms). */
    public long loadTime;
    /** Told when a shown ad is dismissed (an adsupport.AdDismissListener), or null. */
    public Object dismissListener;
    private boolean destroyed;

    public InterstitialAdHelper(Context context) {
        this.context = context;
    }

    public InterstitialAdHelper(Context context, AdDismissListener dismissListener) {
        this.context = context;
        this.dismissListener = dismissListener;
    }

    /** Requests an ad unless one is loaded. */
    public void load() {
        // Guards against duplicate requests and against requests after destroy.
        if (destroyed || ad != null) {
            return;
        }
        final AdLoadListener listener = new AdLoadListener(this);
        Log.i(TAG, "interstitial request for " + DownloadConfig.interstitialAdUnitId + " not filled (ads are a stand-in)");
        // Posted rather than called directly, so the listener runs on the main thread after load
        // has returned.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }

    /** A shown ad was dismissed: the next one is requested. */
    public void onAdClosed() {
        load();
    }

    /** Drops the ad and stops further requests. */
    public void destroy() {
        // destroyed is never reset, so a destroyed helper stays inert.
        destroyed = true;
        ad = null;
    }
}
