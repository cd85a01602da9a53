// Stand-in for a Google Mobile Ads SDK callback interface (only dead code in ActionHandler uses it).
package com.google.android.gms.internal.ads;

public interface vC {
}
