// Stand-in for play-services-ads internals (not served); reached by no job.
package com.google.android.gms.internal.ads;

import java.util.List;

public class Sc {
    public final boolean a;
    public final List b;

    public Sc(List targets, boolean enabled) {
        this.b = targets;
        this.a = enabled;
    }
}
