// Stand-in for a Firebase measurement context holder (only dead code in ActionHandler uses it).
package providers;

import android.app.Application;

public class ContextHolder {
    public ContextHolder(Application application) {
    }
}
