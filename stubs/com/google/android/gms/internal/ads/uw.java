// Stand-in for an internal JSON holder of Google Mobile Ads (play-services-ads); only dead code in AppUtils uses it.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class uw {
    public JSONObject d;
}
