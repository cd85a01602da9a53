/*
 * Implementers write only c; the default onActivityResult hands the raw result to it unchanged.
 */
package e;

import androidx.activity.result.ActivityResultCallback;

/** ActivityResultCallback whose callback is c(result). */
@SuppressWarnings("rawtypes")
public interface b_2 extends ActivityResultCallback {

    void c(Object result);

    @Override
    default void onActivityResult(Object result) {
        c(result);
    }
}
