// Stand-in for play-services-ads AdSize (not served): a width and height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;
    /** Set for an anchored adaptive size. */
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getHeightInPixels. */
    public final int a(Context context) {
        // Unlike the real SDK, special sizes with negative heights get no special handling here.
        return (int) (height * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
