// Stand-in for androidx.browser internals (CustomTabsCallback, merged into an ads class); reached by no job.
package com.google.android.gms.internal.ads;

public class g8 {
    public void f(int relation, boolean active) {
    }
}
