// Stand-in for Firebase measurement internals (not served); reached by no job.
package com.google.android.gms.internal.measurement;

public final class Y1_2 {
    private Y1_2() {
    }

    public static int A(Double value) {
        return value == null ? -1 : value.intValue();
    }
}
