/*
 * Forwards each activity result unchanged to onResult, so implementers write only that method; the
 * result is untyped.
 */
package app.activityresult;

import androidx.activity.result.ActivityResultCallback;

/** ActivityResultCallback whose callback is onResult(result). */
public interface ResultCallback extends ActivityResultCallback {

    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
