// Stand-in for the Google Mobile Ads SDK event logger (only dead code in ActionHandler uses it).
package com.google.android.gms.internal.ads;

public class xo {
}
