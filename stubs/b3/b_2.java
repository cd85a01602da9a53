// Stand-in for play-services-ads AdListener (not served): the callbacks an ad view or loader reports to.
package b3;

public abstract class b_2 {
    /** onAdClosed. */
    public void a() {
    }

    /** onAdFailedToLoad. */
    public void b(k_2 error) {
    }

    /** onAdImpression. */
    public void c() {
    }

    /** onAdLoaded. */
    public void d() {
    }

    /** onAdOpened. */
    public void e() {
    }
}
