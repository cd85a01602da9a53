// Stand-in for play-services-ads internals (not served); reached by no job.
package com.google.android.gms.internal.ads;

public interface Vd {
}
