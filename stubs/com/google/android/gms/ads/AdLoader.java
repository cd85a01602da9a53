// Stand-in for play-services-ads AdLoader and its Builder (not served): loadAd never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.V8;

public final class AdLoader {
    public final Builder builder;

    public AdLoader(Builder builder) {
        this.builder = builder;
    }

    /** loadAd. */
    public final void a(AdRequest request) {
        // Unlike the real AdLoader.loadAd, which requests an ad over the network, this always
        // reports no-fill to the adListener set through c, and the native-ad listener is never
        // called.
        NoFill.report(builder.adListener);
    }

    public static final class Builder {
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
        public NativeAd.OnNativeAdLoadedListener nativeAdListener;
        public AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        /** forNativeAd. */
        public final Builder b(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        /** withAdListener. */
        public final Builder c(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /** build. */
        public final AdLoader a() {
            return new AdLoader(this);
        }
    }
}
