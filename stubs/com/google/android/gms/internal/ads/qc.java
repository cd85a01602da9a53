// Stand-in for play-services-ads internal native ad (not served); never created because no ad fills.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class qc extends NativeAd {
    @Override
    public void a() {
    }
}
