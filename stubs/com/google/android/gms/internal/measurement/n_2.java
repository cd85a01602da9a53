// Stand-in for Firebase measurement internals (not served); reached by no job.
package com.google.android.gms.internal.measurement;

public interface n_2 {
    Double d();
}
