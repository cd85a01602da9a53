// Stand-in for play-services-ads AdLoader.Builder (not served).
package b3;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.V8;

public final class c_2 {
    /** The loader builder's options sink (zzb in the SDK). */
    public static final class Options {
        public V8 nativeAdOptions;

        /** withNativeAdOptions. */
        public void E0(V8 options) throws RemoteException {
            this.nativeAdOptions = options;
        }
    }

    public final Context context;
    public final String adUnitId;
    public final Options b = new Options();
    public r3.b_2 nativeAdListener;
    public b_2 adListener;

    public c_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** forNativeAd. */
    public final c_2 b(r3.b_2 listener) {
        this.nativeAdListener = listener;
        return this;
    }

    /** withAdListener. */
    public final c_2 c(b_2 listener) {
        this.adListener = listener;
        return this;
    }

    /** build. */
    public final d_2 a() {
        return new d_2(this);
    }
}
