/*
 * Lets result code implement onResult(Object) in place of androidx's onActivityResult by
 * forwarding each result to it. Because of the raw type, the result arrives untyped.
 */
package app.ui;

import androidx.activity.result.ActivityResultCallback;

/**
 * An androidx ActivityResultCallback that gets the result (an androidx ActivityResult) as
 * onResult(result).
 */
@SuppressWarnings("rawtypes")
public interface ResultHandler extends ActivityResultCallback {

    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        // Forwards the result unchanged; callers cast the Object to an ActivityResult.
        onResult(result);
    }
}
