// Stand-in for the Google Mobile Ads SDK flag table (only dead code in ActionHandler uses it).
package com.google.android.gms.internal.ads;

public class W7 {
    public static R7 I8;
    public static R7 J8;
}
