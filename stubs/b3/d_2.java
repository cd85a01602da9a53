// Stand-in for play-services-ads AdLoader (not served): loadAd never fills.
package b3;

public final class d_2 {
    public final c_2 builder;

    public d_2(c_2 builder) {
        this.builder = builder;
    }

    /** loadAd. */
    public final void a(f_2 request) {
        NoFill.report(builder.adListener);
    }
}
