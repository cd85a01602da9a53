// Stand-in for UMP's component holder (the consent SDK is not served): l gives the consent state, f the form service.
package N3;

import android.content.Context;

public final class c_2 {
    private static c_2 instance;

    public final Object l = new U_2(new Y_2());
    public final Object f = new U_2(new n_2());

    public static synchronized c_2 e(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }
}
