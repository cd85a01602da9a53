/*
 * Handles the return from the system settings screen and does nothing with it.
 */
package app.callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Kind 6: the user came back from the app's system settings screen (MainActivity.showUrlDialog,
 * which nothing opens); nothing follows.
 */
public final class SettingsReturnCallback implements ActivityResultCallback<ActivityResult> {
    public final Activity activity;
    public final String packageName;
    public final String action;
    public final int kind;

    public SettingsReturnCallback(Activity activity, String packageName, String action, int kind) {
        this.activity = activity;
        this.packageName = packageName;
        this.action = action;
        this.kind = kind;
    }

    /**
     * Neither the result code nor the returned intent is read, so every outcome behaves the same.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
