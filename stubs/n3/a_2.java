// Stand-in for play-services-ads InterstitialAd (not served): the stand-in never loads one, so show() only reports the failure.
package n3;

import android.app.Activity;

public abstract class a_2 implements interstitial.LoadedInterstitial {

    private I6.d_2 callback;

    /** setFullScreenContentCallback. */
    public void b(I6.d_2 callback) {
        this.callback = callback;
    }

    /** show(activity): nothing to show, so the failure callback runs. */
    public void c(Activity activity) {
        if (callback != null) {
            callback.M();
        }
    }

    /** LoadedInterstitial.show: c(activity). */
    @Override
    public void show(Activity activity) {
        c(activity);
    }
}
