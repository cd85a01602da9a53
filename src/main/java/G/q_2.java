package G;

import android.util.TypedValue;

/** ResourcesCompat's per-thread TypedValue cache, read before drawable loads. */
public final class q_2 {

    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private q_2() {
    }
}
