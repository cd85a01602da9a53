// Stand-in for play-services-ads internal client registry (not served).
package m3;

import com.google.android.gms.internal.ads.kz;

public final class d_2 {
    public static final kz b = new kz();
}
