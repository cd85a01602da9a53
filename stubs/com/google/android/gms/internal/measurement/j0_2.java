// Stand-in for a Firebase measurement event-listener binder (only dead code in ActionHandler uses it).
package com.google.android.gms.internal.measurement;

public class j0_2 {
    public j0_2(origins.EventListener listener) {
    }
}
