// Stand-in for play-services-ads internal native ad (not served); never created because no ad fills.
package com.google.android.gms.internal.ads;

public class qc extends r3.c_2 {
    @Override
    public void a() {
    }
}
