// Stand-in for a Google Mobile Ads SDK flag type (only dead code in ActionHandler uses it).
package com.google.android.gms.internal.ads;

public class R7 {
}
