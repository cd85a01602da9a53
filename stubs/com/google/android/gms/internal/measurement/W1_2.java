// Stand-in for merged library internals (androidx.browser CustomTabsIntent / measurement holder); reached by no job.
package com.google.android.gms.internal.measurement;

import android.content.Intent;
import android.os.Bundle;

public class W1_2 {
    public Object a;
    public int b;
    public Object c;

    public W1_2() {
    }

    public W1_2(Intent intent, int kind, Bundle startAnimationBundle) {
        this.a = intent;
        this.b = kind;
        this.c = startAnimationBundle;
    }
}
