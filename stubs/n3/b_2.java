// Stand-in for play-services-ads InterstitialAdLoadCallback (not served).
package n3;

public abstract class b_2 {
    /** onAdFailedToLoad. */
    public void P(b3.k_2 error) {
    }

    /** onAdLoaded, with the loaded InterstitialAd. */
    public void Q(Object ad) {
    }
}
