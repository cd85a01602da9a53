// Stand-in for AppCompat's ContextThemeWrapper (only dead code in AppUtils uses it).
package k;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

public class f_2 extends ContextWrapper {
    public f_2(Context base, Resources.Theme theme) {
        super(base);
    }

    public void a(Configuration configuration) {
    }
}
