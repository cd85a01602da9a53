// Stand-in for play-services-ads FullScreenContentCallback (not served).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    /** onAdDismissedFullScreenContent. */
    public void L() {
    }

    /** onAdFailedToShowFullScreenContent. */
    public void M() {
    }
}
