// Stand-in for androidx.core / Material inset internals (not served under these names); reached by no job.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatHelper() {
    }
}
