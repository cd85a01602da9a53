// Stand-in for play-services-ads BaseAdView (not served): an empty view whose load never fills.
package b3;

import android.content.Context;
import android.widget.FrameLayout;

public class j_2 extends FrameLayout {
    public g_2 adSize;
    public String adUnitId;
    public b_2 adListener;

    public j_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 size) {
        this.adSize = size;
    }

    public void setAdUnitId(String unitId) {
        this.adUnitId = unitId;
    }

    public void setAdListener(b_2 listener) {
        this.adListener = listener;
    }

    /** loadAd. */
    public void b(f_2 request) {
        NoFill.report(adListener);
    }
}
