// Stand-in for Firebase measurement internals (not served); reached by no job.
package com.google.android.gms.internal.measurement;

import java.util.List;

public class o_2 {
    public n_2 a(h2.h_2 scope, List args) {
        return null;
    }
}
