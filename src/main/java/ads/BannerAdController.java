/*
 * Shows an adaptive banner inside a RelativeLayout. loadAd skips the request until the app has
 * been opened enough times, or while a banner is less than an hour old. It works out a size once,
 * reserves height in the container, replaces any previous AdView and requests an ad.
 * BannerAdListener reports the result back through the loaded, lastLoadTime and container fields.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import app.download.DownloadConfig;

import com.google.android.gms.internal.ads.kz;

import java.util.Date;

public final class BannerAdController {

    public Activity activity;
    public AdSize adSize;
    public Context context;
    public RelativeLayout container;
    /**
     * loaded is set only by BannerAdListener. It is true once a banner has loaded and false after
     * a failure.
     */
    public boolean loaded;
    public long lastLoadTime = 0;

    public BannerAdController(Activity activity, Context context, RelativeLayout relativeLayout) {
        this.activity = activity;
        this.context = context;
        this.container = relativeLayout;
        this.loaded = false;
    }

    /**
     * After destroy, loadAd must not be called, since it dereferences container, activity and
     * context.
     */
    public final void destroy() {
        this.container.removeAllViews();
        this.container = null;
        this.context = null;
        this.activity = null;
    }

    public final void loadAd(String str) {
        // A loaded banner is kept for an hour before it is replaced
        if (DownloadConfig.appOpenCount <= DownloadConfig.adsAfterLaunches || (this.loaded && new Date().getTime() - this.lastLoadTime < 3600000L)) {
            return;
        }
        // The size is computed on the first request and cached, so later calls keep that width
        // even if the screen or container changes.
        if (this.adSize == null) {
            Activity activity = this.activity;
            Context context = activity;
            View view = this.container;
            float width;
            float f;
            if (Build.VERSION.SDK_INT >= 30) {
                Rect rectBounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
                // On API 30 and above, the container width is used once it has been laid out.
                // While it still reads 0, the window bounds width is used instead.
                width = view.getWidth() != 0 ? view.getWidth() : rectBounds.width();
                f = context.getResources().getDisplayMetrics().density;
            } else {
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                width = displayMetrics.widthPixels;
                f = displayMetrics.density;
            }
            // Pixels become dp, so 1080 px at density 3.0 gives 360.
            int i = (int) (width / f);
            AdSize defaultSize = AdSize.BANNER;
            kz adUtil = m3.d_2.b;
            // -1 means the screen height could not be read, which selects AdSize.INVALID instead of a
            // computed size.
            int heightDp = -1;
            if (context != null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                Resources resources = applicationContext.getResources();
                if (resources != null) {
                    DisplayMetrics screenMetrics = resources.getDisplayMetrics();
                    if (screenMetrics != null && resources.getConfiguration() != null) {
                        heightDp = Math.round(screenMetrics.heightPixels / screenMetrics.density);
                    }
                }
            }
            // Worked example: width 360 dp with screen height 780 dp falls in the last band,
            // giving round(360/320*50) = 56. The cap is min(90, round(117)) = 90, so the height
            // stays 56, and the floor of 50 leaves it at 56.
            AdSize size = heightDp == -1 ? AdSize.INVALID : new AdSize(i, Math.max(Math.min(i > 655 ? Math.round((i / 728.0f) * 90.0f) : i > 632 ? 81 : i > 526 ? Math.round((i / 468.0f) * 60.0f) : i > 432 ? 68 : Math.round((i / 320.0f) * 50.0f), Math.min(90, Math.round(heightDp * 0.15f))), 50));
            size.d = true;
            this.adSize = size;
        }
        // The minimum height adds 8 dp, converted with the system density, to the value returned
        // by the size's a call.
        int minHeight = this.adSize.a(this.context) + ((int) (Resources.getSystem().getDisplayMetrics().density * 8.0f));
        this.container.setMinimumHeight(minHeight);
        BaseAdView adView = new AdView(this.context.getApplicationContext());
        adView.setAdSize(this.adSize);
        adView.setAdUnitId(str);
        // Old views are removed first, so the container holds only the new AdView.
        this.container.removeAllViews();
        this.container.addView(adView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = new AdRequest(requestBuilder);
        // The listener keeps minHeight so it can reapply it when the load succeeds.
        adView.setAdListener(new BannerAdListener(this, minHeight));
        adView.b(request);
    }
}
