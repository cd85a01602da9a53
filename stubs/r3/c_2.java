// Stand-in for play-services-ads NativeAd (not served).
package r3;

public abstract class c_2 {
    /** destroy. */
    public abstract void a();
}
