// Stand-in for a Firebase measurement content-provider query (only dead code in ActionHandler uses it).
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public class S1_2 {
    public static String[] R;
    public ContentResolver a;
    public Uri b;
}
