/*
 * Requests native ads and shows them in a TemplateView. loadAd and refreshAd share the same guards
 * and the same one-hour reuse rule. They differ only in the success handler they register and the
 * NativeAdFailListener variant they pass. The loading flag is set before each request and cleared
 * by the fail listener, which blocks overlapping requests. showAd displays whatever nativeAd
 * holds, and destroy releases it.
 */
package ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.V8;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import app.callback.CallbackDispatcher;
import app.download.AppSettings;
import app.download.DownloadConfig;

import app.task2.ActionDispatcher;

import java.util.Date;

public final class NativeAdLoader {

    public final String adUnitId;
    public AdLoader adLoader;
    public final Context context;
    public boolean destroyed;
    /**
     * While loading is true, both request methods return at once.
     */
    public boolean loading;
    public NativeAd nativeAd;
    /**
     * lastLoadTime is in milliseconds since the epoch and starts at 0.
     */
    public long lastLoadTime = 0;

    public NativeAdLoader(Context context, String str) {
        this.loading = false;
        this.context = context;
        this.adUnitId = str;
    }

    public final void destroy() {
        // Setting destroyed and dropping the loader and ad ends this loader's use. The ad's a
        // method is called before the reference is cleared.
        this.destroyed = true;
        this.adLoader = null;
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.a();
        }
        this.nativeAd = null;
    }

    public final void loadAd(TemplateView templateView) {
        // No request is made while one is in flight, without a context, before the app has been
        // opened more than adsAfterLaunches times, or when ads are turned off in AppSettings.
        if (this.loading || this.context == null || DownloadConfig.appOpenCount <= DownloadConfig.adsAfterLaunches || !AppSettings.getInstance().adsEnabled) {
            return;
        }
        // A loaded ad is kept for an hour before a new one is requested
        if (this.nativeAd == null || new Date().getTime() - this.lastLoadTime >= 3600000L) {
            // loading is set before the request is built, so a second call made during the request
            // returns early.
            this.loading = true;
            AdLoader.Builder builder = new AdLoader.Builder(this.context, this.adUnitId);
            // The success handler receives this loader and the view. The failure listener gets
            // variant 1.
            builder.b(new ActionDispatcher(this, 21, templateView));
            builder.c(new NativeAdFailListener(this, 1));
            try {
                // If setting the options throws RemoteException, the error is logged and the
                // request still goes ahead without them.
                builder.b.E0(new V8(4, false, -1, false, 1, null, false, 0, 0, false, 1 - 1));
            } catch (RemoteException e) {
                m3.g_2.h("Failed to specify native ad options", e);
            }
            this.adLoader = builder.a();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest request = new AdRequest(requestBuilder);
            this.adLoader.a(request);
        }
    }

    /**
     * Same guards and age rule as loadAd, but takes no view. Success goes to a CallbackDispatcher
     * and failure to variant 0.
     */
    public final void refreshAd() {
        if (this.loading || this.context == null || DownloadConfig.appOpenCount <= DownloadConfig.adsAfterLaunches || !AppSettings.getInstance().adsEnabled) {
            return;
        }
        if (this.nativeAd == null || new Date().getTime() - this.lastLoadTime >= 3600000L) {
            this.loading = true;
            AdLoader.Builder builder = new AdLoader.Builder(this.context, this.adUnitId);
            builder.b(new CallbackDispatcher(8, this));
            builder.c(new NativeAdFailListener(this, 0));
            try {
                builder.b.E0(new V8(4, false, -1, false, 1, null, false, 0, 0, false, 1 - 1));
            } catch (RemoteException e) {
                m3.g_2.h("Failed to specify native ad options", e);
            }
            this.adLoader = builder.a();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest request = new AdRequest(requestBuilder);
            this.adLoader.a(request);
        }
    }

    public final void showAd(TemplateView templateView) {
        // The view is hidden first (8 is View.GONE), so it stays hidden when ads are off or no ad
        // is held. It is made visible (0) only after the styles and the ad are set.
        templateView.setVisibility(8);
        if (AppSettings.getInstance().adsEnabled && this.nativeAd != null) {
            ColorDrawable colorDrawable = new ColorDrawable(this.context.getResources().getColor(2131099756, this.context.getTheme()));
            NativeTemplateStyle.Builder styleBuilder = new NativeTemplateStyle.Builder(22);
            NativeTemplateStyle styles = styleBuilder.styles;
            styles.a = colorDrawable;
            templateView.setStyles(styles);
            templateView.setNativeAd(this.nativeAd);
            templateView.setVisibility(0);
        }
    }
}
