// Stand-in for play-services-ads internal client utility (not served); holds nothing.
package com.google.android.gms.internal.ads;

public final class kz {
}
