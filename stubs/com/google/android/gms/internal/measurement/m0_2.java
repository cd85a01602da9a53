// Stand-in for a Firebase measurement client task (only dead code in ActionHandler uses it).
package com.google.android.gms.internal.measurement;

public class m0_2 {
    public m0_2(l0_2 client, j0_2 listener, int kind) {
    }
}
