// Stand-in for the Google Mobile Ads SDK event reporter (only dead code in ActionHandler uses it).
package adevents;

import android.util.Pair;

import com.google.android.gms.internal.ads.xo;

public class AdEvents {
    public static void log(xo logger, String event, Pair... params) {
    }
}
