package E;

import android.app.Activity;
import android.app.ActivityOptions;
import android.util.Pair;
import android.view.View;

/** Shared-element transition options (ActivityOptions.makeSceneTransitionAnimation). */
public final class g_2 {

    private g_2() {
    }

    /** One shared element: view under transition name. */
    public static ActivityOptions a(Activity activity, View view, String name) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, view, name);
    }

    /** Several shared elements. */
    @SafeVarargs
    public static ActivityOptions b(Activity activity, Pair<View, String>... sharedElements) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElements);
    }
}
