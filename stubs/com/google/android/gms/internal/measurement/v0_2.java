// Stand-in for a Firebase measurement log-event task (only dead code in ActionHandler uses it).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class v0_2 {
    public v0_2(l0_2 client, String origin, String name, Bundle params, boolean b) {
    }
}
