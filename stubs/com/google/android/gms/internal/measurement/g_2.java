// Stand-in for Firebase measurement internals (not served); reached by no job.
package com.google.android.gms.internal.measurement;

public class g_2 implements n_2 {
    @Override
    public Double d() {
        return 0.0;
    }
}
