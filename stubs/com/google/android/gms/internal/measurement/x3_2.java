// Stand-in for Firebase measurement internals (not served); reached by no job.
package com.google.android.gms.internal.measurement;

public class x3_2 {
    public x3_2(l3.q_2 event) {
    }
}
